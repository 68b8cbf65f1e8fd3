/*
 * Loads notification pages from the server by page number, using loadSize as the page size. A
 * failed response, or an I/O or HTTP exception, becomes LoadResult.Error.
 */
package com.bravolio.mplus.music.notification.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.notification.util.Notification
import java.io.IOException
import retrofit2.HttpException

/** Pages of the user's notifications, numbered from 1; an empty page ends them. */
class NotificationPagingSource : PagingSource<Int, Notification>() {
    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    /**
     * Recovers the page number of the page nearest the anchor as prevKey + 1 or nextKey - 1. For
     * page 3, prevKey 2 gives 3; for page 1, prevKey is null and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        // No key means the first load, page 1.
        val position = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response = RetrofitService.instance.getNotifications(position, params.loadSize)
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            // A missing body or data counts as an empty page.
            val notifications = response.body()?.data ?: emptyList<Notification>()
            LoadResult.Page(
                data = notifications,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (notifications.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
