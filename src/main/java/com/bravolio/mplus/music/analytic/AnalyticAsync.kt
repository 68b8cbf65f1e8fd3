/*
 * Uploads analytic.txt as the multipart field "file" to the events endpoint in the task's
 * background step, and deletes the file when the response reports success, so later events begin a
 * new batch.
 */
package com.bravolio.mplus.music.analytic

import android.content.Context
import com.bravolio.mplus.music.asynctask.CoroutineAsyncTask
import com.bravolio.mplus.music.util.routes.HttpRequest
import java.io.File
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority

class AnalyticAsync(context: Context) : CoroutineAsyncTask<String, String, String>() {

    private val file: File = File(context.filesDir, "analytic.txt")

    private var mANRequest: ANRequest<*>? = null

    override fun doInBackground(vararg params: String?): String {
        if (file.exists()) {
            mANRequest = AndroidNetworking.upload(EVENTS)
                .addHeaders(HttpRequest.Builder().headers)
                .addMultipartFile("file", file)
                .setPriority(Priority.HIGH)
                .setTag(TAG)
                .build()

            // executeForJSONObject blocks until the request finishes. A failed or null response
            // keeps the file, so its lines are sent again with a later upload.
            val response = mANRequest?.executeForJSONObject()
            if (response != null) {
                if (response.isSuccess) {
                    file.delete()
                }
            }
        }
        return ""
    }

    private companion object {
        @Deprecated("")
        private const val TAG = "AnalyticAsync"
        @Deprecated("")
        private const val EVENTS = "https://api-host.example/api/analytics/events"
    }
}
