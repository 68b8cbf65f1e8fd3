package com.bravolio.mplus.music.asynctask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.StrictMode

import java.net.HttpURLConnection
import java.net.URL

class ImageTask(
    private val context: Context,
    private val postExecute: (Bitmap?) -> Unit
) : CoroutineAsyncTask<String?, Bitmap?, Bitmap?>() {

    /**
     * Any exception is printed and gives null; a stream that BitmapFactory cannot decode also
     * gives null.
     */
    private fun decodeUriToBitmap(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun urlToBitmap(url: String?): Bitmap? {
        var bitmap: Bitmap? = null
        // Relaxes the calling thread's StrictMode policy so that network I/O on that thread is not
        // flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        try {
            // A null or malformed address throws here and ends in the catch, which returns null.
            val url1 = URL(url)
            val connection = url1.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
            input.close()
            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun doInBackground(vararg params: String?): Bitmap? {
        val result = if (params[0]?.startsWith("file://") == true) {
            val uri = Uri.parse("${params[0]}")
            decodeUriToBitmap(uri)
        } else {
            urlToBitmap(params[0])
        }
        return result
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        postExecute.invoke(result)
    }
}
