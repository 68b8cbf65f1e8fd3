/*
 * Uploads listen_log.txt, which holds the play records written by putListen, as the multipart
 * field "file" to the plays endpoint in the task's background step. It deletes the file when the
 * response reports success, so later plays begin a new batch.
 */
package com.bravolio.mplus.music.analytic

import android.content.Context
import com.bravolio.mplus.music.asynctask.CoroutineAsyncTask
import com.bravolio.mplus.music.util.routes.HttpRequest
import java.io.File
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority

class ListenLogAsync(context: Context) : CoroutineAsyncTask<String, String, String>() {

    private val file: File = File(context.filesDir, "listen_log.txt")

    private var mANRequest: ANRequest<*>? = null

    override fun doInBackground(vararg params: String?): String {
        if (file.exists()) {
            mANRequest = AndroidNetworking.upload(PLAYS)
                    .addHeaders(HttpRequest.Builder().headers)
                    .addMultipartFile("file", file)
                    .setPriority(Priority.HIGH)
                    .setTag(TAG)
                    .build()

            // executeForJSONObject blocks until the request finishes. A failed or null response
            // keeps the file, so its play lines are sent again with a later upload.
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
        private const val PLAYS = "https://api-host.example/api/analytics/plays"
    }
}
