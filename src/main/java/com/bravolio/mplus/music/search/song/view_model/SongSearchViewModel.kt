/*
 * Keeps the current search query and turns each query into a paged song stream exposed as
 * LiveData. searchSong is the only way to change the query.
 */
package com.bravolio.mplus.music.search.song.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bravolio.mplus.music.song.NewSong

class SongSearchViewModel : ViewModel() {
    private val repository = SongSearchRepository()
    val songsResult: LiveData<PagingData<NewSong>>
    private val currentQuery = MutableLiveData("")

    init {
        // switchMap drops the old query's stream when the query changes. cachedIn keeps loaded
        // pages in viewModelScope, so they outlive the observing view.
        songsResult = currentQuery.switchMap {
            repository.getSongsResult(it).cachedIn(viewModelScope).asLiveData()
        }
    }

    fun searchSong(query: String?) {
        currentQuery.value = query
    }
}
