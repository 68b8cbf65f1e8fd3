/*
 * Serves one playlist, fixed by the uuid passed in, and its songs as LiveData built from flows.
 * Each flow tries the server through request and falls back to the library when that yields no
 * playlist or songs. Like, unlike and share each return a new LiveData per call, while
 * savePlaylist writes the playlist and its songs on the IO dispatcher and reports the outcome
 * through databaseEvent.
 */
package com.bravolio.mplus.music.playlist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.database.MusicDatabaseEvent
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistActivity
import com.bravolio.mplus.music.database.tables.PlaylistSongs
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.Like
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One playlist by uuid: from the server, or from the library when the server can't be reached;
 * like, save a copy into the library, share.
 */
class PlaylistDetailViewModel(private val playlistUUID: String) : ViewModel() {

    private val retrofit = RetrofitService.instance
    private val database = LibraryDatabase.getInstance()
    /**
     * A rendezvous channel: the send in savePlaylist suspends until a collector of databaseEvent
     * takes the event, and each event reaches only one collector.
     */
    private val databaseEventChannel = Channel<MusicDatabaseEvent>()

    val databaseEvent: Flow<MusicDatabaseEvent> = databaseEventChannel.receiveAsFlow()

    val playlistActivity = MutableLiveData<PlaylistActivity?>()

    val playlistRequest: LiveData<PlaylistTable?> = flow {
        emit(request { retrofit.getPlaylist(playlistUUID) }?.body()?.playlist ?: localPlaylist())
    }.asLiveData()

    val playlistSongsRequest: LiveData<List<NewSong>?> = flow {
        emit(request { retrofit.getPlaylistSongs(playlistUUID) }?.body()?.songs ?: localSongs())
    }.asLiveData()

    /**
     * Any exception from the lookup becomes null.
     */
    private suspend fun localPlaylist(): PlaylistTable? = withContext(Dispatchers.IO) {
        runCatching { database.playlist().select(playlistUUID) }.getOrNull()
    }

    /**
     * Null when there is no local playlist or it has no id; songs the library no longer holds are
     * dropped.
     */
    private suspend fun localSongs(): List<NewSong>? = withContext(Dispatchers.IO) {
        val id = localPlaylist()?.id ?: return@withContext null
        database.playlistSongs().selectSongs(id).mapNotNull { database.song().select(it.songUUID).firstOrNull() }
    }

    fun likePlaylistRequest(): LiveData<Like?> = flow {
        emit(request { retrofit.postLikePlaylist(playlistUUID) }?.body())
    }.asLiveData()

    fun unlikePlaylistRequest(): LiveData<Like?> = flow {
        emit(request { retrofit.deleteLikePlaylist(playlistUUID) }?.body())
    }.asLiveData()

    /** Stores the playlist and its songs in the library; the outcome comes as PlaylistSaved. */
    fun savePlaylist(songs: List<NewSong>, table: PlaylistTable?) = viewModelScope.launch(Dispatchers.IO) {
        // -1 is reported when table is null.
        var id: Long = -1
        if (table != null) {
            // The id is cleared so the insert gets a new row id instead of the one table carries.
            val rowId = database.playlist().insert(table.copy(id = null))
            for (song in songs) {
                database.song().insert(song)
                // id ends as the row id of the last link inserted, so for three songs it is the
                // third link's; with no songs it becomes the playlist's row id.
                id = database.playlistSongs().insert(PlaylistSongs(null, song.uuid, rowId.toInt()))
            }
            if (songs.isEmpty()) id = rowId
        }
        databaseEventChannel.send(MusicDatabaseEvent.PlaylistSaved(id))
    }

    /** Sends the playlist to the server, which answers it with its web link. */
    fun sharePlaylist(songs: List<NewSong>, table: PlaylistTable?): LiveData<PlaylistTable?> = flow {
        // A null table emits null without any request; otherwise the songs' uuids go into
        // playlistParams and action share is added.
        val params = playlistParams(table ?: return@flow emit(null), songs.map { it.uuid }).apply { put("action", "share") }
        emit(request { retrofit.postSharePlaylist(params) }?.body()?.playlist)
    }.asLiveData()
}
