/*
 * Builds Fast Android Networking requests against the API base and runs them through one listener
 * wrapper. The get, post, delete and upload methods of Builder each build their request at once,
 * reading the headers at that moment, and keep a bound reference to the request's getAsJSONObject.
 * build() wraps that reference in an HttpRequest, whose getAsJSONObject hands the response, or
 * null, to a Kotlin callback. The putRequest, postANRequest, getANRequest and imageDownloadRequest
 * methods return the library's request object instead, so their callers attach their own listener
 * and this class posts no Report for them. The call order is a Builder method, then build(), then
 * getAsJSONObject.
 */
package com.bravolio.mplus.music.util.routes

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.authentication.event.UnProcessableEntity
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.json.JSONObject
import java.io.File

/**
 * The app's requests over Fast Android Networking. Routes are relative to the API base (absolute
 * URLs pass through) and carry the same headers as RetrofitService. A failed request calls back
 * with null and posts a [Report] (and on 422 an [UnProcessableEntity]) for the screen on top.
 */
class HttpRequest private constructor(private val send: (JSONObjectRequestListener) -> Unit) {

    /**
     * Passes the listener to the stored send reference, which starts the request that was built
     * earlier; each call sends it again.
     */
    fun getAsJSONObject(callback: (JSONObject?) -> Unit) {
        send(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject?) {
                callback(response)
            }

            // The callback gets null before the events are posted, so a caller that checks for
            // null already knows of the failure when the Report arrives. anError may be null and
            // is handed to Report.Builder as it is.
            override fun onError(anError: ANError?) {
                callback(null)
                Report.Builder(anError).build().subscribe()
                // The errorCode check also proves anError is not null. runCatching drops the 422
                // event without a trace if UnProcessableEntity.Builder throws on the error body.
                if (anError?.errorCode == 422)
                    runCatching { UnProcessableEntity.Builder(anError.errorBody).build() }.getOrNull()?.subscribe()
            }
        })
    }

    /**
     * Each request method overwrites send, so only the last one called before build() is sent.
     */
    class Builder {
        /**
         * Stays null until a get, post, delete or upload method runs, and build() throws while it
         * is null.
         */
        private var send: ((JSONObjectRequestListener) -> Unit)? = null

        /**
         * A getter, so the access token and device code are read again each time a request is
         * built. A token changed after a request was built does not reach that request.
         */
        val headers: Map<String, String>
            get() = mapOf(
                "Accept" to "application/json",
                "Application" to "mmusic",
                "Device-UUID" to DeviceInfoPreference.getInstance().getCode(),
                "Authorization" to UserPreference.getInstance().accessToken
            )

        /**
         * Same as the three-argument form, with no query parameters.
         */
        fun getRequest(route: String, tag: String): Builder = getRequest(route, emptyMap(), tag)

        /**
         * The request is built here, not at build(). Parameters with null values are dropped by
         * strings().
         */
        fun getRequest(route: String, params: Map<String, Any?>, tag: String): Builder =
            apply { send = get(route, params, tag)::getAsJSONObject }

        fun postRequest(route: String, tag: String): Builder = postRequest(route, emptyMap(), tag)

        fun postRequest(route: String, params: Map<String, Any?>, tag: String): Builder =
            apply { send = post(route, params, tag)::getAsJSONObject }

        /**
         * Sends no body and no parameters, only the headers and the tag.
         */
        fun deleteRequest(route: String, tag: String): Builder = apply {
            send = AndroidNetworking.delete(url(route)).addHeaders(headers).setTag(tag).build()::getAsJSONObject
        }

        /**
         * With a null file the upload is sent with the headers alone and no multipart part.
         */
        fun uploadRequest(route: String, file: File?, tag: String): Builder = apply {
            val builder = AndroidNetworking.upload(url(route)).addHeaders(headers).setTag(tag)
            // The part's name is "file".
            if (file != null) builder.addMultipartFile("file", file)
            send = builder.build()::getAsJSONObject
        }

        /**
         * Returns the built request without setting send, so the caller must start it with its own
         * listener.
         */
        fun putRequest(route: String, params: Map<String, Any?>, tag: String) =
            AndroidNetworking.put(url(route)).addHeaders(headers).addBodyParameter(strings(params))
                .setTag(tag).build()

        /**
         * The route doubles as the tag, so requests to the same route share a tag.
         */
        fun postANRequest(route: String, params: Map<String, Any?>) = post(route, params, route)

        /**
         * Returns the built GET request for the caller's own listener, with no query parameters.
         */
        fun getANRequest(route: String, tag: String) = get(route, emptyMap(), tag)

        fun getANRequest(route: String, params: Map<String, Any?>, tag: String) = get(route, params, tag)

        /** Downloads an image into AudioFile's image folder (or its sub-folder [folder]). */
        fun imageDownloadRequest(url: String?, fileName: String, folder: String? = null) =
            AndroidNetworking.download(
                url ?: "",
                folder?.let { File(AudioFile.getInstance().imageDestination, it).path }
                    ?: AudioFile.getInstance().imageDestination,
                fileName
            ).setTag(fileName).build()

        /**
         * Throws IllegalStateException when no request method has run on this Builder.
         */
        fun build() = HttpRequest(send ?: throw IllegalStateException("no request made"))

        /**
         * Parameters go into the query string. For example, {"page" to 2, "q" to null} becomes
         * ?page=2.
         */
        private fun get(route: String, params: Map<String, Any?>, tag: String) =
            AndroidNetworking.get(url(route)).addHeaders(headers).addQueryParameter(strings(params))
                .setTag(tag).build()

        private fun post(route: String, params: Map<String, Any?>, tag: String) =
            AndroidNetworking.post(url(route)).addHeaders(headers).addBodyParameter(strings(params))
                .setTag(tag).build()

        private fun url(route: String) =
            if (route.startsWith("http://") || route.startsWith("https://")) route
            else BASE_URL + route.removePrefix("/")

        /** Parameters as text; null values are left out. */
        private fun strings(params: Map<String, Any?>): Map<String, String> =
            params.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
    }

    /**
     * BASE_URL ends with a slash, which url() relies on when it strips a leading slash from the
     * route.
     */
    companion object {
        /** The API base, as RetrofitService's. */
        const val BASE_URL = "https://tunebox.example/api/"
    }
}
