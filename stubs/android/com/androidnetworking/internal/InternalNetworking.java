// Stand-in for com.androidnetworking.internal.InternalNetworking (Fast Android Networking, not served): holds the OkHttp client.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) sClient = new OkHttpClient();
        return sClient;
    }

    public static synchronized void setClient(OkHttpClient client) {
        sClient = client;
    }
}
