/*
 * Sends the contents of five local library tables to the analytics/database route, and can clear
 * the feed and component tables of ComponentDatabase. fetchDB runs only while AppPreference
 * reports the data unsent. It calls each send method and then sets the flag. Each send method
 * serializes its rows with Gson into newline-separated JSON, then passes that text to request
 * along with a server table key and a label for the Toast.
 */
package com.bravolio.mplus.music.analytic

import android.content.Context
import android.widget.Toast
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.newsfeed.test.tesst_db.ComponentDatabase
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import com.androidnetworking.interfaces.JSONObjectRequestListener

class DatabaseCoroutine(private val context: Context) {
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val gson = Gson()
    private val database = LibraryDatabase.getInstance()

    /**
     * Posts map asynchronously, and both callbacks show a Toast built from the label. Success
     * shows the server's message and an error shows "failed". A null response puts the text null
     * into the message.
     */
    private fun request(map: Map<String, Any>, table: String) {
        HttpRequest.Builder().postANRequest("analytics/database", map)
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject?) {
                        val message = response?.optString("message")
                        Toast.makeText(context, "$table table $message", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(error: ANError) {
                        Toast.makeText(context, "$table table failed", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    private fun sendNewSongTable() {
        var songList = ""
        // Each row becomes one JSON line, so two rows give "{...}\n{...}\n". An empty table sends
        // an empty data string.
        database.song().selectSongList().forEach { songList += gson.toJson(it) + "\n" }
        request(hashMapOf("table" to "new-songs", "data" to songList), "new song")
    }

    private fun sendPlaylistTable() {
        var playlists = ""
        database.playlist().select().forEach { playlists += gson.toJson(it) + "\n" }
        request(hashMapOf("table" to "playlist", "data" to playlists), "playlist")
    }

    private fun sendPlaylistSongs() {
        var songList = ""
        database.playlistSongs().selectAll().forEach {
            songList += gson.toJson(it) + "\n"
        }
        request(hashMapOf("table" to "playlist-songs", "data" to songList), "playlist-songs")
    }

    private fun sendLibraryTable() {
        var library = ""
        database.libraryDao().select().forEach {
            library += gson.toJson(it) + "\n"
        }
        request(hashMapOf("table" to "library", "data" to library), "library")
    }

    private fun sendSongTable() {
        var songs = ""
        database.songDao().selectAll().forEach {
            songs += gson.toJson(it) + "\n"
        }
        request(hashMapOf("table" to "old-songs", "data" to songs), "old-songs")
    }

    /**
     * Runs in uiScope, which is built on Dispatchers.Main.
     */
    fun deleteAll() = uiScope.launch {
        with(ComponentDatabase.getInstance()) {
            feedDao().deleteAll()
            componentDao().deleteAll()
        }
    }

    fun fetchDB() {
        if (!AppPreference.instance.isSent()) {
            sendNewSongTable()
            sendPlaylistTable()
            sendPlaylistSongs()
            sendLibraryTable()
            sendSongTable()
            // The flag is set right after the requests are queued, before any response arrives. A
            // later call therefore sends nothing, whatever the outcome of these requests.
            AppPreference.instance.sendDB(true)
        }
    }
}
