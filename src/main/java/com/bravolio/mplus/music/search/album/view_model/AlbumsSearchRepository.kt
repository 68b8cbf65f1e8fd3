/*
 * Turns an album search query into a Flow of paged results, building a new Pager over a new
 * AlbumPagingSource on each call.
 */
package com.bravolio.mplus.music.search.album.view_model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.search.album.adapter.AlbumPagingSource

import kotlinx.coroutines.flow.Flow

class AlbumsSearchRepository {
    fun getAlbumsResult(query : String): Flow<PagingData<MiniAlbum>> {
        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false,
                maxSize = MAX_SIZE
            )
        ) {
            AlbumPagingSource(query)
        }.flow
    }

    companion object {
        private const val PAGE_SIZE = 15
        /**
         * Once more than 5000 items are held, the pager drops older pages; each load, including
         * the first, asks for 15 items.
         */
        private const val MAX_SIZE = 5000
    }
}
