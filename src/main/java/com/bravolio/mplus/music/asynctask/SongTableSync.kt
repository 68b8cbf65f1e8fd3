package com.bravolio.mplus.music.asynctask

import com.google.gson.Gson
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.preferences.AppPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Moves rows from the old song table into the new song table once, guarded by the database-synced
 * preference; the preference is set in onPostExecute.
 */
class SongTableSync : CoroutineAsyncTask<String, String, String>() {

    private val database: LibraryDatabase = LibraryDatabase.getInstance()
    private var gson = Gson()
    private val jsonArray = JSONArray()
    private val songSomeData = JSONArray()

    private val serviceScope = CoroutineScope(Dispatchers.IO)

    override fun doInBackground(vararg params: String?): String? {

        if (!AppPreference.getInstance().isDatabaseSynced) {
            val songTables = database.songDao().selectAll()
            for (song in songTables) {

                val data = JSONObject(song.data)
                val songEntity = Song.Builder()
                        .setFromJSONObject(data)
                        .build()

                // Stored apart from the JSON so the uuid, download flag and file path can be
                // matched onto the Gson-built NewSong objects, which are read from the same JSON.
                songSomeData.put(JSONObject().apply {
                    put("uuid", song.song_uuid)
                    put("is_downloaded", song.isDownloaded)
                    put("file_path", songEntity.filePath)
                })

                jsonArray.put(data)
            }


            // Parses every row's JSON in one call; an empty table gives an empty array and no
            // inserts.
            val songs: Array<NewSong> = gson.fromJson(jsonArray.toString(), Array<NewSong>::class.java)
            // Each song scans all of songSomeData, so the matching is quadratic in the row count;
            // if a uuid repeats, the last match wins.
            for (song in songs.toList()) {

                // carry the old path and download state over by uuid
                for (i in 0..(songSomeData.length() - 1)) {
                    val item = songSomeData.optJSONObject(i)

                    if (song.uuid == item.optString("uuid")) {
                        song.path = item.optString("file_path")
                        song.isDownloaded = item.optBoolean("is_downloaded")
                    }
                }

                // Each insert finishes before the next, so all are in before the old table is
                // cleared.
                runBlocking {
                    database.song().insert(song)
                }
            }
        }

        return null
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        // Room queries may not run on the main thread, where onPostExecute runs.
        serviceScope.launch {

        // Playlist rows are copied the same way, each insert finished, before the old library and
        // song tables are cleared and the sync flag is set.
        val playListSongs = database.libraryDao().select()

        for (item in playListSongs) {
            database.playlistSongs().insert(item)
        }

        database.libraryDao().deleteAll()
        database.songDao().deleteAll()

        AppPreference.getInstance().setDatabaseSync(true)
        }
    }


}
