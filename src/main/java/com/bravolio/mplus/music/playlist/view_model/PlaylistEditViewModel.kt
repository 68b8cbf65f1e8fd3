package com.bravolio.mplus.music.playlist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistActivity
import com.bravolio.mplus.music.database.tables.PlaylistSongs
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/** Creating and editing a playlist of the user: kept in the library and synced to the server. */
class PlaylistEditViewModel : ViewModel() {

    private val retrofit = RetrofitService.instance
    private val database = LibraryDatabase.getInstance()
    private val gson = Gson()

    /** The playlist from the library, else from the server. */
    fun getPlaylist(uuid: String?): LiveData<PlaylistTable?> = flow {
        // A blank uuid emits null without a lookup.
        if (uuid.isNullOrBlank()) return@flow emit(null)
        // The library wins; a lookup that throws counts as absent.
        val local = withContext(Dispatchers.IO) { runCatching { database.playlist().select(uuid) }.getOrNull() }
        emit(local ?: request { retrofit.getPlaylist(uuid) }?.body()?.playlist)
    }.asLiveData()

    /** The playlist categories: from the server when online (and kept), else the kept ones. */
    fun getActivities(isOnline: Boolean): LiveData<List<PlaylistActivity>?> = flow {
        // Offline skips the server; a failed request also falls back to the kept list.
        val activities = if (isOnline) request { retrofit.getActivities() }?.body()?.activity else null
        // Only a server answer overwrites the kept list.
        if (activities != null) AppPreference.getInstance().putNewActivities(activities)
        emit(activities ?: AppPreference.getInstance().getNewActivities())
    }.asLiveData()

    /** Deletes it on the server and in the library; gives the success key when done. */
    fun deletePlaylist(uuid: String?): LiveData<String?> = flow {
        if (uuid.isNullOrBlank()) return@flow emit(null)
        val response = request { retrofit.deletePlaylist(hashMapOf("uuid" to uuid, "action" to "delete")) }
        // When the server delete fails, the library row is kept too.
        if (response == null) return@flow emit(null)
        withContext(Dispatchers.IO) { database.playlist().delete(uuid) }
        emit(AppPreference.getInstance().context.getString(R.string.key_success))
    }.asLiveData()

    /** Sends it to the server, then keeps it in the library; 1 when the server took it. */
    fun syncPlaylist(songs: JSONArray, table: PlaylistTable): LiveData<Int> = flow {
        val list = songs(songs)
        // An edit that picked no songs keeps the playlist's songs: no list is sent
        val params = playlistParams(table, list.map { it.uuid }).apply { if (list.isEmpty()) remove("songs") }
        val response = request { retrofit.syncPlaylist(params) }
        // A failed server call emits 0 and stores nothing.
        if (response == null) return@flow emit(0)
        // The server's version of the playlist is stored when it returned one, else the table as
        // edited.
        save(list, response.body()?.playlist ?: table)
        emit(1)
    }.asLiveData()

    /**
     * Stores in the library only; the server is not contacted.
     */
    fun addDatabase(songs: JSONArray, table: PlaylistTable) = viewModelScope.launch {
        save(songs(songs), table)
    }

    /**
     * Each element is read through its JSON text.
     */
    private fun songs(array: JSONArray): List<NewSong> =
        (0 until array.length()).map { gson.fromJson("${array.optJSONObject(it)}", NewSong::class.java) }

    /** The playlist row (replacing one of the same uuid), its songs and the links between them. */
    private suspend fun save(picked: List<NewSong>, table: PlaylistTable) = withContext(Dispatchers.IO) {
        // An empty pick reuses the songs already stored under this uuid; this must run before the
        // delete below removes the old row.
        val songs = picked.ifEmpty { table.uuid?.let { stored(it) }.orEmpty() }
        // Delete failures are ignored, so a first save with no old row still goes on.
        table.uuid?.let { uuid -> runCatching { database.playlist().delete(uuid) } }
        // Links point at the new row id, not at the old one.
        val rowId = database.playlist().insert(table.copy(id = null)).toInt()
        for (song in songs) {
            database.song().insert(song)
            database.playlistSongs().insert(PlaylistSongs(null, song.uuid, rowId))
        }
    }

    /** The songs the library holds for the playlist of that uuid. */
    private suspend fun stored(uuid: String): List<NewSong> {
        // A playlist that is missing or fails to load gives an empty list.
        val id = runCatching { database.playlist().select(uuid).id }.getOrNull() ?: return emptyList()
        return database.playlistSongs().selectSongs(id).mapNotNull { database.song().select(it.songUUID).firstOrNull() }
    }
}
