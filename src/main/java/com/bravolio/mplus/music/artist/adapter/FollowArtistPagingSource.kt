/*
 * Loads artists matching an optional query from the Retrofit service, one numbered page at a time.
 * load turns the page key into a request using the requested load size, and wraps the body in a
 * Page whose neighbour keys drive later loads. IO and HTTP failures become Error results that
 * Paging can retry. getRefreshKey picks a page near the user's position after invalidation.
 */
package com.bravolio.mplus.music.artist.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import java.io.IOException
import retrofit2.HttpException

class FollowArtistPagingSource(private val query: String?) : PagingSource<Int , NewArtist>() {
    private val retrofit = RetrofitService.instance

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewArtist> {
        val page = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response =
                retrofit.getArtists(query, page, params.loadSize).body()
            // A missing body or missing data gives an empty page, which also ends forward paging
            // because nextKey becomes null.
            val data = response?.data ?: arrayListOf()
            // Keys are plain page numbers: page 3 gives prevKey 2 and nextKey 4, while page 1 has
            // no prevKey.
            LoadResult.Page(
                data = data,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (exception: IOException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }

    /**
     * The page number of the page closest to the anchor item position is returned as the refresh key.
     */
    override fun getRefreshKey(state: PagingState<Int, NewArtist>): Int? {
        // For example, an anchor page with prevKey 2 refreshes at 3, and a first page with no
        // prevKey and nextKey 2 refreshes at 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    companion object{
        private const val STARTING_PAGE_INDEX = 1
    }
}
