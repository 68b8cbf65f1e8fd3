/*
 * Loads the song items behind a component's data link on an IO coroutine and publishes them, with
 * loading and error state, through LiveData. loading starts true and turns false on any HTTP
 * response; a successful one posts the body's componentItem list, a failed one posts null and the
 * response message.
 */
package com.bravolio.mplus.music.newsfeed.components.like_card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bravolio.mplus.music.newsfeed.test.ComponentRepository
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem

import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeCardViewModel : ViewModel() {
    private var job: Job? = null
    val errorMessage = MutableLiveData<String?>(null)
    val loading = MutableLiveData(true)
    val componentItem: MutableLiveData<ArrayList<NewComponentItem>> =
        MutableLiveData<ArrayList<NewComponentItem>>()

    private fun onError(info: String) {
        errorMessage.value = info
        loading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Each call overwrites job, so onCleared cancels only the latest fetch.
     */
    fun getComponentItem(dataLink: String?) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                ComponentRepository.instance.getDataLinkResult(dataLink)
            } catch (e: IOException) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    loading.value = false
                    componentItem.postValue(response.body()?.componentItem)
                } else {
                    componentItem.postValue(null)
                    onError(response.message())
                }
            }
        }
    }
}
