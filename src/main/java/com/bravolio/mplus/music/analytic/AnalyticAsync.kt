package com.bravolio.mplus.music.analytic

import android.content.Context
import com.bravolio.mplus.music.asynctask.CoroutineAsyncTask
import com.bravolio.mplus.music.util.routes.HttpRequest
import java.io.File
import m2.a_2
import m2.e_2

/**
 * Uploads the whole analytic.txt file as the "file" part.
 */
class AnalyticAsync(context: Context) : CoroutineAsyncTask<String, String, String>() {

    private val file: File = File(context.filesDir, "analytic.txt")

    private var mANRequest: a_2<*>? = null

    override fun doInBackground(vararg params: String): String {
        if (file.exists()) {
            mANRequest = k2.a_2.g(EVENTS)
                .p(HttpRequest.Builder().headers)
                .q("file", file)
                .u(e_2.HIGH)
                .v(TAG)
                .t()

            // Synchronous call on the background thread, so this blocks until the response
            // arrives.
            val response = mANRequest?.o()
            if (response != null) {
                // The file is deleted only on success, so failed uploads keep the buffered events
                // for a later try.
                if (response.e()) {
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
