// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play services, not served): only passed along.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
