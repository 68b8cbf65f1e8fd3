// Stand-in for com.google.android.gms.common.api.PendingResult (Play services, not served).
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
}
