// Stand-in for com.google.android.gms.common.api.internal.StatusPendingResult (Play services, not served).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class StatusPendingResult extends BasePendingResult<Status> {

    public StatusPendingResult(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
