/*
 * Exposes downloaded songs matching a search query as LiveData. doSearch posts the query, and
 * switchMap replaces the database Flow each time the query changes, so only the latest query's
 * results are emitted.
 */
package com.bravolio.mplus.music.library.downlaods.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.song.NewSong

class DownloadsViewModel: ViewModel() {

    private val database = LibraryDatabase.getInstance()
    private val currentQuery = MutableLiveData("")

    fun doSearch(query: String?) {
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread, and rapid calls may be merged so only the last is seen.
        currentQuery.postValue(query)
    }

    val songsResult: LiveData<List<NewSong>> = currentQuery.switchMap {
        database.song().selectDownloadedSongsWithSearch(it).asLiveData()
    }

}
