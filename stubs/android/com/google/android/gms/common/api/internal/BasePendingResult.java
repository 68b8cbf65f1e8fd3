// Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (Play services, not served): holds the result once set.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {

    private R result;

    protected BasePendingResult(GoogleApiClient googleApiClient) {
    }

    /**
     * Only stores the result; unlike the real class, no waiter or result callback is notified.
     */
    public final void setResult(R result) {
        if (this.result != null) throw new IllegalStateException("Results have already been set");
        this.result = result;
    }

    protected abstract R createFailedResult(Status status);
}
