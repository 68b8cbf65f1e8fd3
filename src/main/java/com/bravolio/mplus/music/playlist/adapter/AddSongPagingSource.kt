/*
 * Loads recommended songs for one query, page by page, through the shared Retrofit instance, as a
 * source for a Paging pager. Keys are plain page numbers counted from STARTING_PAGE_INDEX, and
 * both load and getRefreshKey rely on that.
 */
package com.bravolio.mplus.music.playlist.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import java.io.IOException
import retrofit2.HttpException

class AddSongPagingSource(private val query: String) : PagingSource<Int, NewSong>() {

    private  val retrofit = RetrofitService.instance

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    /**
     * The key returned is the page number of the page closest to the anchor position, as load reads
     * keys as page numbers starting at STARTING_PAGE_INDEX.
     */
    override fun getRefreshKey(state: PagingState<Int, NewSong>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewSong> {
        // A null key means the first load, so paging begins at page 1.
        val page = params.key ?: STARTING_PAGE_INDEX
        return try {
            val newSongDataArray = retrofit.getRecommendedSongs(query, page, params.loadSize).body()
            // A null body or a null songs list gives an empty page, and that ends paging because
            // nextKey then becomes null.
            val result = newSongDataArray?.songs?: arrayListOf()
            // For page 3 with songs returned, prevKey is 2 and nextKey is 4, while page 1 has no
            // previous key.
            LoadResult.Page(
                data = result,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (result.isNotEmpty()) page + 1 else null
            )
        } catch (e: IOException) {
            // Only IOException and HttpException become LoadResult.Error, and any other exception
            // thrown by the call leaves load uncaught.
            e.printStackTrace()
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
