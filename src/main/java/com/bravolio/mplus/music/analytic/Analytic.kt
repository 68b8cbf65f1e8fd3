/*
 * Records analytics events as one-line JSON records appended to app-private text files, and starts
 * an upload task when a file reaches 20 lines. Each put method builds a JSONObject with the shared
 * keys t, s, d and u plus its own event fields, then passes the text to file. Play events from
 * putListen go to listen_log.txt and are sent by ListenLogAsync. Every other event goes to
 * analytic.txt and is sent by AnalyticAsync. Those tasks delete the file after a successful
 * upload, so the line count starts again from zero.
 */
package com.bravolio.mplus.music.analytic

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravolio.mplus.music.util.SingletonHolder
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come from the companion, which hands ::Analytic and a
 * Context to SingletonHolder.
 */
class Analytic private constructor(val context: Context) {

    /**
     * Appends log as one line, then counts the file's lines to decide whether to upload. Only an
     * isListened of true selects listen_log.txt; null and false both select analytic.txt. The
     * write and the count sit in separate try blocks, so a failed write still lets the count run.
     */
    private fun file(log: String, isListened: Boolean? = null) {
        try {
            val fos: FileOutputStream
            // MODE_APPEND creates the file when it is missing and otherwise writes at its end.
            fos = if (isListened == true) {
                context.openFileOutput("listen_log.txt", Context.MODE_APPEND)
            } else {
                context.openFileOutput("analytic.txt", Context.MODE_APPEND)
            }
            val outputStreamWriter = OutputStreamWriter(fos)
            outputStreamWriter.write(log + "\n")
            outputStreamWriter.close()
            fos.close()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            val file: File
            file = if (isListened == true) {
                File(context.filesDir, "listen_log.txt")
            } else {
                File(context.filesDir, "analytic.txt")
            }
            if (file.exists()) {
                val fileReader = FileReader(file)
                val bufferReader = BufferedReader(fileReader)
                var lines = 0
                // The whole file is re-read on every call. For example, the twentieth append makes
                // lines equal 20, which starts the upload.
                while (bufferReader.readLine() != null) {
                    lines++
                }
                // Upload the log once it holds 20 entries
                if (lines == 20) {
                    if (isListened == true) {
                        val async = ListenLogAsync(context)
                        // An empty vararg array is passed because the task's doInBackground does
                        // not read its params.
                        async.executeOnExecutor(*arrayOfNulls(0))
                    } else {
                        val async = AnalyticAsync(context)
                        async.executeOnExecutor(*arrayOfNulls(0))
                    }
                }
                bufferReader.close()
                fileReader.close()
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    fun putLog(event: String, id: String? = null, type: String? = null) {
        val cls = JSONObject()
        // t holds whole seconds as text; for example, 1234567 ms becomes "1234".
        cls.put("t", (System.currentTimeMillis() / 1000).toString())
        cls.put("s", DeviceInfoPreference.instance.getSessionId())
        cls.put("d", DeviceInfoPreference.instance.getCode())
        // A user id of 0 is written as an empty u.
        if (UserPreference.instance.id == 0)
            cls.put("u", "")
        else
            cls.put("u", UserPreference.instance.id.toString())
        cls.put("e", event)
        // Search events carry type instead of id. A null type leaves the key out, while a null id
        // is written as the text "null" by toString.
        if (event == "search") {
            cls.put("type", type)
        } else {
            cls.put("id", id.toString())
        }

        file(cls.toString())
    }

    @Throws(JSONException::class)
    fun putDownload(uuid: String?, type: String, id: String) {
        val js = JSONObject()
        js.put("t", (System.currentTimeMillis() / 1000).toString())
        js.put("s", DeviceInfoPreference.instance.getSessionId())
        js.put("d", DeviceInfoPreference.instance.getCode())
        js.put("u", if (UserPreference.instance.id == 0) "" else UserPreference.instance.id.toString())
        js.put("e", "song_download")
        js.put("uuid", uuid)
        js.put("type", type)
        js.put("type_id", id)


        file(js.toString())
    }

    fun putWeb(type: String?, url: String?) {
        val js = JSONObject()
        js.put("t", (System.currentTimeMillis() / 1000).toString())
        js.put("s", DeviceInfoPreference.instance.getSessionId())
        js.put("d", DeviceInfoPreference.instance.getCode())
        js.put("u", if (UserPreference.instance.id == 0) "" else UserPreference.instance.id.toString())
        js.put("e", type)
        js.put("url", url)

        file(js.toString())
    }

    /**
     * Optional arguments left null are dropped from the record, because JSONObject.put removes the
     * key when given a null value.
     */
    fun putListen(type: String, typeId: String, uuid: String? = null, page: String? = null, mode: String? = null, begin: Int? = null, end: Int? = null) {
        val js = JSONObject()
        js.put("t", (System.currentTimeMillis() / 1000).toString())
        js.put("s", DeviceInfoPreference.instance.getSessionId())
        js.put("d", DeviceInfoPreference.instance.getCode())
        js.put("u", if (UserPreference.instance.id == 0) "" else UserPreference.instance.id.toString())
        js.put("e", "play")
        js.put("uuid", uuid)
        js.put("page", page)
        js.put("type", type)
        js.put("type_id", typeId)
        js.put("mode", mode)
        js.put("begin", begin)
        js.put("end", end)

        // Passing true routes play records to listen_log.txt instead of analytic.txt.
        file(js.toString(), true)
    }

    companion object :  SingletonHolder<Analytic, Context>(::Analytic)
}
