/*
 * Loads home feed components page by page from getFeed for the Pager in NewsfeedRepository. Keys
 * are plain page numbers: the first load uses page 1, and each page points one page back and one
 * page forward until the server sends an empty list. HTTP and network failures become
 * LoadResult.Error, so Paging can show or retry them.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

/** Pages of the home feed, numbered from 1; an empty page ends it. */
class FeedPagingSource : PagingSource<Int, NewComponent>() {
    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, NewComponent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Reloads the anchor's page: prevKey 4 gives 5; on page 1, prevKey is null, so nextKey
            // 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewComponent> {
        val position = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response = RetrofitService.instance.getFeed(position, params.loadSize)
            // A non-2xx reply is turned into an error instead of an empty page.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            // A null body counts as empty and ends the feed.
            val components = response.body()?.data ?: emptyList<NewComponent>()
            LoadResult.Page(
                data = components,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (components.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
