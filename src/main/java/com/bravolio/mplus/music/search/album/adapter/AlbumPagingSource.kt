/*
 * Loads album search results page by page for the Paging library. Each load asks RetrofitService
 * for the page in the key, starting at 1, using the requested load size. It returns that page
 * along with keys for the neighbouring pages. Network and HTTP exceptions become LoadResult.Error,
 * and getRefreshKey picks the page to restart from.
 */
package com.bravolio.mplus.music.search.album.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import java.io.IOException
import retrofit2.HttpException

class AlbumPagingSource(private val query: String) : PagingSource<Int, MiniAlbum>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MiniAlbum> {
        // A null key means the first load, so paging begins at page 1.
        val position = params.key ?: STARTING_PAGE_INDEX
        return try {
            // A null body or null miniAlbums list yields null here, which becomes an empty page
            // below.
            val data = RetrofitService.instance.getAlbumsSearch(
                query,
                position,
                params.loadSize
            ).body()?.miniAlbums
            // For example, position 3 with results gives prevKey 2 and nextKey 4. Page 1 has no
            // prevKey, and an empty result sets nextKey to null, which ends forward paging.
            LoadResult.Page(
                data = data ?: ArrayList(),
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (data.isNullOrEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            // Returning Error instead of throwing lets the adapter's load state report the
            // failure.
            exception.printStackTrace()
            LoadResult.Error(exception)
        } catch (exception: retrofit2.HttpException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }

    /**
     * Returns the page number of the page closest to the anchor position, so a refresh starts at
     * the visible page.
     */
    override fun getRefreshKey(state: PagingState<Int, MiniAlbum>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // If the closest page has prevKey 2, refresh starts at 3; if it is the first page,
            // with prevKey null and nextKey 2, it starts at 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }
}
