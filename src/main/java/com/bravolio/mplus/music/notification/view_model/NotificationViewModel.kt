/*
 * Serves paged notifications as LiveData and sends mark-as-read requests. The Pager builds a new
 * NotificationPagingSource each time paging starts or is invalidated, and its flow becomes
 * LiveData once, when the view model is built.
 */
package com.bravolio.mplus.music.notification.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.notification.adapter.NotificationPagingSource
import com.bravolio.mplus.music.notification.util.Notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.IOException

class NotificationViewModel : ViewModel() {

    private val retrofit = RetrofitService.instance

    private fun getNotificationsResult(): Flow<PagingData<Notification>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = { NotificationPagingSource() }
        ).flow
    }

    val notifications = getNotificationsResult().asLiveData()

    /**
     * Launched in viewModelScope, so the request is cancelled when the view model is cleared; an
     * IOException is dropped without feedback.
     */
    fun markAsRead(id: Int) = viewModelScope.launch {
        try {
            retrofit.putMarkAsRead(id)
        } catch (e: IOException) {
        }
    }

    companion object {
        private const val PAGE_SIZE = 15

        /**
         * Paging needs maxSize to be at least pageSize plus twice the prefetch distance, which
         * defaults to pageSize: 15 + 2 × 15 = 45, well under 500.
         */
        private const val MAX_SIZE = 500
    }

}
