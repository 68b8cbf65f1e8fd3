package com.bravolio.mplus.music.util.routes

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The server setting: when the system property `mplus.server` is set (e.g. `http://127.0.0.1:8080`),
 * every request to a host the app's code names (all under `.example`) goes to that server instead,
 * path and query kept.
 */
object ServerSetting : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so setting or changing the property takes effect from the next
        // call on.
        val server = System.getProperty("mplus.server")?.toHttpUrlOrNull()
        val url = chain.request().url
        // With the property unset or unparsable, or with a host outside .example, the request goes
        // out unchanged.
        if (server == null || !url.host.endsWith(".example")) return chain.proceed(chain.request())
        val moved = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(chain.request().newBuilder().url(moved).build())
    }
}
