/*
 * Uploads listen records saved in a local file as one batch and deletes the file once the server
 * answers. doInBackground reads listen_count.txt line by line into text, posts the whole content
 * under the "listens" key, and deletes the file only when the JSON callback receives a non-null
 * result.
 */
package com.bravolio.mplus.music.asynctask

import android.content.Context

import com.bravolio.mplus.music.util.routes.HttpRequest

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class OfflineListen(context: Context) : CoroutineAsyncTask<String?, String?, String?>() {

    companion object {
        private const val TAG = "OfflineListen"
    }

    private val file: File = File(context.filesDir, "listen_count.txt")
    private val text = StringBuilder()

    override fun doInBackground(vararg params: String?): String? {
        // Without the file, nothing is sent.
        if (file.exists()) {
            try {
                val bufferedReader = BufferedReader(FileReader(file))
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    text.append(line)
                    // Each line gets its newline back, so a file with lines produces a body that
                    // ends in a newline.
                    text.append('\n')
                }
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // If reading fails partway, the lines read so far are still posted.
            val bodyParams = mapOf("listens" to text.toString())
            HttpRequest.Builder().postRequest("music-app/listens/batch", bodyParams, TAG).build()
                .getAsJSONObject { if (it != null) file.delete() }
        }
        // The result is always an empty string, whatever the upload outcome.
        return ""
    }
}
