/*
 * Serves the user's liked songs as LiveData of paged data, built once per ViewModel by a Pager
 * over FavoritePagingSource. Each load asks the favorite-songs endpoint for a page number and
 * size. The Pager keeps at most 500 loaded songs and drops distant pages as the list scrolls.
 */
package com.bravolio.mplus.music.library.favorites.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import java.io.IOException
import retrofit2.HttpException

/** The user's liked songs, 15 a page. */
class FavoriteViewModel : ViewModel() {

    /**
     * The factory builds a new source on each refresh, because a PagingSource cannot be reused
     * after it is invalidated.
     */
    val songResult: LiveData<PagingData<NewSong>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE, maxSize = MAX_SIZE),
        pagingSourceFactory = { FavoritePagingSource() }
    ).flow.asLiveData()

    /** Pages numbered from 1; an empty page ends them. */
    class FavoritePagingSource : PagingSource<Int, NewSong>() {
        override fun getRefreshKey(state: PagingState<Int, NewSong>): Int? =
            state.anchorPosition?.let { anchorPosition ->
                val anchorPage = state.closestPageToPosition(anchorPosition)
                // Reloads the page around the anchor: with prevKey 2 that is page 3; on the first
                // page prevKey is null and nextKey 2 gives page 1.
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewSong> {
            // The first load has no key, so it starts at page 1.
            val position = params.key ?: 1
            return try {
                // initialLoadSize equals pageSize, so page 2 begins right after page 1's 15 songs;
                // a larger first load would overlap the next page.
                val response = RetrofitService.instance.getFavoriteSongs(position, params.loadSize)
                // A non-2xx reply becomes an error state that Paging can retry, not an empty page.
                if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
                // A null body counts as an empty page, which ends paging.
                val songs = response.body()?.songs ?: emptyList<NewSong>()
                LoadResult.Page(
                    data = songs,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (songs.isEmpty()) null else position + 1
                )
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 15
        private const val MAX_SIZE = 500
    }
}
