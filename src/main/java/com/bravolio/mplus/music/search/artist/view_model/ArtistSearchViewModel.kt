/*
 * Holds the current artist query and turns each new query into a cached stream of paged results
 * for the UI. Calling searchSong moves artistResult over to a new pager, and the empty starting
 * query already produces one.
 */
package com.bravolio.mplus.music.search.artist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bravolio.mplus.music.song.NewMiniArtist

class ArtistSearchViewModel : ViewModel() {

    private val repository = ArtistSearchRepository()

    private val currentQuery = MutableLiveData("")

    val artistResult: LiveData<PagingData<NewMiniArtist>> = currentQuery.switchMap {
        // cachedIn keeps the loaded pages in viewModelScope so that observers that collect again
        // reuse them. switchMap drops the previous query's source.
        repository.getArtistsResult(it).cachedIn(viewModelScope).asLiveData()
    }

    fun searchSong(queryString: String) {
        // setValue must run on the main thread.
        currentQuery.value = queryString
    }
}
