/*
 * Loads profile items page by page from a Retrofit call, using page numbers starting at 1 as the
 * paging keys. load requests params.loadSize items for the current page and turns an unsuccessful
 * response into an HttpException. Network and HTTP failures come back as LoadResult.Error instead
 * of propagating. getRefreshKey picks which page to reload around the user's last visible
 * position.
 */
package com.bravolio.mplus.music.profile

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import java.io.IOException
import retrofit2.HttpException

class ProfilePagingSource: PagingSource<Int, NewComponent>() {
    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, NewComponent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Either neighbour key gives the anchor page: prevKey 2 or nextKey 4 both give page 3.
            // The nextKey fallback covers the first page, whose prevKey is null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewComponent> {

        val position = params.key ?: STARTING_PAGE_INDEX

        return try {
            val result = RetrofitService.instance.getProfile(position, params.loadSize)
            // Throwing here sends unsuccessful responses to the HttpException catch below, so they
            // become Error results.
            if (!result.isSuccessful) throw HttpException(result)
            var listComponent = result.body()
            var component = listComponent?.data

            // Page 1 has no previous key. An empty data list leaves nextKey null, which stops
            // appending.
            LoadResult.Page(
                data = component ?: emptyList(),
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (component?.isEmpty() == true) null else position + 1
            )
        } catch (exception: IOException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }

    }
}
