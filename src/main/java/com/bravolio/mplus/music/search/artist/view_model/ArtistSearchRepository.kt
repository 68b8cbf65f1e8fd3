/*
 * Builds a stream of artist search results that loads 15 items per page, with no placeholders and
 * at most 1000 loaded items kept. Each call starts a new Pager.
 */
package com.bravolio.mplus.music.search.artist.view_model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bravolio.mplus.music.search.artist.adapter.ArtistPagingSource
import com.bravolio.mplus.music.song.NewMiniArtist
import kotlinx.coroutines.flow.Flow

class ArtistSearchRepository {

    fun getArtistsResult(query: String): Flow<PagingData<NewMiniArtist>> {
        return Pager(
            PagingConfig(PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE, maxSize = MAX_SIZE)
        ) {
            // The pager calls this factory whenever it needs a new source, for example after
            // invalidation, so every source is built with the same query.
            ArtistPagingSource(query)
        }.flow
    }

    companion object {
        private const val PAGE_SIZE = 15
        private const val MAX_SIZE = 1000
    }
}
