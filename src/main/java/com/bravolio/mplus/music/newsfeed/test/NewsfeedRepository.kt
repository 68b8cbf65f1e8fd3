/*
 * Hands the feed ViewModel two sources: a new paged Flow of feed components on each call, and a
 * suspend call for the unread notification count. The count is returned as the raw Retrofit
 * response, so the caller checks success itself.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bravolio.mplus.music.notification.util.NotificationsCount
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class NewsfeedRepository {

    companion object {
        private const val PAGE_SIZE = 15
        /**
         * About six and a half pages of 15; beyond that, distant pages are dropped and loaded
         * again when scrolled back to.
         */
        private const val MAX_SIZE = 100
    }

    private val retrofit = RetrofitService.instance

    /** The home feed, 15 components a page. */
    fun getFeedResult(): Flow<PagingData<NewComponent>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = { FeedPagingSource() }
        ).flow
    }

    /**
     * Not wrapped, so HTTP failures and thrown network errors reach the caller.
     */
    suspend fun getUnreadNotificationCount(): Response<NotificationsCount> =
        retrofit.getUnreadNotificationsCount()
}
