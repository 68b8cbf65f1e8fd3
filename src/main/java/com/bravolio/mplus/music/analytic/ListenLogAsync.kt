package com.bravolio.mplus.music.analytic

import android.content.Context
import com.bravolio.mplus.music.asynctask.CoroutineAsyncTask
import com.bravolio.mplus.music.util.routes.HttpRequest
import java.io.File
import m2.a_2
import m2.e_2

/**
 * Same upload flow as AnalyticAsync, but for listen_log.txt.
 */
class ListenLogAsync(context: Context) : CoroutineAsyncTask<String, String, String>() {

    private val file: File = File(context.filesDir, "listen_log.txt")

    private var mANRequest: a_2<*>? = null

    override fun doInBackground(vararg params: String): String {
        if (file.exists()) {
            mANRequest = k2.a_2.g(PLAYS)
                    .p(HttpRequest.Builder().headers)
                    .q("file", file)
                    .u(e_2.HIGH)
                    .v(TAG)
                    .t()

            // Blocks this background task until the upload returns.
            val response = mANRequest?.o()
            if (response != null) {
                // Delete only on success; after a failure the file is kept and sent again on the
                // next trigger.
                if (response.e()) {
                    file.delete()
                }
            }
        }
        return ""
    }

    private companion object {
        /**
         * Shares its tag value with AnalyticAsync.
         */
        @Deprecated("")
        private const val TAG = "AnalyticAsync"
        @Deprecated("")
        private const val PLAYS = "https://api-host.example/api/analytics/plays"
    }
}
