/*
 * Fetches playlist data for the feed through the shared Retrofit instance and delivers it in one
 * of two ways. getPlaylistRequest returns the response as LiveData, while putPlaylist stores it in
 * the playlist table, which playlists reads through the DAO.
 */
package com.bravolio.mplus.music.newsfeed.components.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.IOException

internal class PlaylistComponentViewModel: ViewModel() {

    private val retrofitInstance = RetrofitService.instance
    private val playlistDao = LibraryDatabase.getInstance().playlist()

    val playlists = playlistDao.selectAll().asLiveData()

    fun getPlaylistRequest(dataLink: String?): LiveData<List<PlaylistTable>?> {
        // Each call builds a new flow, so the request runs once the returned LiveData has an
        // active observer. A failed response or any thrown exception yields null.
        return flow {
            val response = retrofitInstance.getPlaylistDataLink(dataLink)
            if (response.isSuccessful) {
                emit(response.body()?.playlist)
            } else {
                emit(null)
            }
        }.catch { emit(null) }.asLiveData()
    }

    fun putPlaylist(dataLink: String?) = viewModelScope.launch {
        // Only an IOException ends the coroutine quietly. A non-successful response or a null body
        // writes nothing.
        val response = try {
            retrofitInstance.getPlaylistDataLink(dataLink)
        } catch (e: IOException) {
            return@launch
        }
        if (response.isSuccessful) {
            response.body()?.playlist?.let { playlistDao.insert(it) }
        }
    }
}
