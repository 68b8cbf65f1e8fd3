/*
 * Exposes feed components and an unread notification count to the UI as LiveData, both drawn from
 * one NewsfeedRepository, with the count falling back to 0 on any failure.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NewsfeedViewModel : ViewModel() {
    private val repository = NewsfeedRepository()

    val components = repository.getFeedResult().asLiveData()

    /**
     * Each call builds a new flow, so every returned LiveData runs its own request once observed.
     */
    fun getUnreadNotificationCount(): LiveData<Int> {
        return flow {
            val response = repository.getUnreadNotificationCount()
            if (response.isSuccessful) {
                emit(response.body()?.notificationCount ?: 0)
            } else {
                emit(0)
            }
        }.catch { emit(0) }.asLiveData()
    }
}
