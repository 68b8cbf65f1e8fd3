/*
 * Exposes the saved playlists as LiveData that follows the playlist table, and adds songs given as
 * a JSON array to a chosen playlist. insertSong runs in viewModelScope, writes each song row
 * before its link row, and then sends a PlaylistSaved event with the last link row id.
 */
package com.bravolio.mplus.music.create_playlist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bravolio.mplus.music.database.MusicDatabaseEvent
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistSongs
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONArray

class CreatePlaylistViewModel : ViewModel() {

    private val database = LibraryDatabase.getInstance()
    val getPlaylists: LiveData<List<PlaylistTable>> = database.playlist().selectAll().asLiveData()
    private val gson = Gson()
    private val databaseEventChannel = Channel<MusicDatabaseEvent>()

    /**
     * Each array element is turned back into text and parsed by Gson into a NewSong. With an empty
     * array nothing is written and the event carries -1. A playlist whose id is null gets its
     * songs linked to playlist id 0.
     */
    fun insertSong(jsonArray: JSONArray, playlist: PlaylistTable) = viewModelScope.launch {
        var id: Long = -1
        repeat(jsonArray.length()) {
            val newSong: NewSong = gson.fromJson("${jsonArray.optJSONObject(it)}", NewSong::class.java)
            database.song().insert(newSong)
            id = database.playlistSongs().insert(PlaylistSongs(id = null, songUUID = newSong.uuid, playlistId = playlist.id ?: 0))
        }
        databaseEventChannel.send(MusicDatabaseEvent.PlaylistSaved(id))
    }

}
