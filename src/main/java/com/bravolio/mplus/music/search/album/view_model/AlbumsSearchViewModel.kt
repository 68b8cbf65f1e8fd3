/*
 * Holds the current album query and exposes its paged results as LiveData that follows whatever
 * query searchAlbums last posted.
 */
package com.bravolio.mplus.music.search.album.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class AlbumsSearchViewModel : ViewModel() {

    private val repository = AlbumsSearchRepository()

    private val currentQuery = MutableLiveData("")

    /**
     * Each new query swaps in a fresh stream, and cachedIn keeps its loaded pages while the view
     * model lives.
     */
    val albumsResult = currentQuery.switchMap { query ->
        repository.getAlbumsResult(query).cachedIn(viewModelScope).asLiveData()
    }

    fun searchAlbums(query: String) {
        currentQuery.postValue(query)
    }
}
