/*
 * Builds a paged stream of song search results, creating a new SongPagingSource with the given
 * query whenever the pager needs a source.
 */
package com.bravolio.mplus.music.search.song.view_model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bravolio.mplus.music.search.song.adapter.SongPagingSource
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.flow.Flow

class SongSearchRepository {
    companion object {
        private const val PAGE_SIZE = 15
        private const val MAX_SIZE = 5000

    }

    /**
     * Each load asks for 15 items, including the first load. Placeholders are off, and older pages
     * are dropped once more than 5000 items are held.
     */
    fun getSongsResult(query: String?): Flow<PagingData<NewSong>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = { SongPagingSource(query) }
        ).flow
    }
}
