/*
 * Loads search keywords from the network as LiveData. It sets isLoading to false whether the
 * request succeeds, fails or throws, and emits null in the failure cases.
 */
package com.bravolio.mplus.music.search.keyword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.bravolio.mplus.music.newsfeed.test.RetrofitService

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class KeywordViewModel : ViewModel() {
    private val retrofit = RetrofitService.instance
    val isLoading = MutableLiveData(true)

    /**
     * The custom getter builds a new flow on every read, so each access starts another request.
     */
    val keywords
        get() =
            flow {
                val response = retrofit.getSearchKeywords()
                if (response.isSuccessful) {
                    // Assigning value is allowed here because asLiveData collects on the main
                    // dispatcher by default.
                    isLoading.value = false
                    emit(response.body()?.data)
                } else {
                    isLoading.value = false
                    emit(null)
                }
            }.catch {
                isLoading.value = false
                emit(null)
            }.asLiveData()

}
