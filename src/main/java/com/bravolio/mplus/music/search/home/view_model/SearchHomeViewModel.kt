/*
 * Turns search queries into search results: each query passed to doSearch replaces the current
 * one, and switchMap swaps in a fresh network-backed LiveData for it.
 */
package com.bravolio.mplus.music.search.home.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.search.util.Search

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SearchHomeViewModel : ViewModel() {
    private val retrofit = RetrofitService.instance
    private val currentQuery = MutableLiveData("")
    /**
     * switchMap drops the previous query's LiveData, so only the latest query's result reaches
     * observers.
     */
    val getSearchResult = currentQuery.switchMap { getSearch(it) }

    /**
     * Emits the body's data on success, and null on an unsuccessful response or any thrown
     * exception.
     */
    private fun getSearch(query: String) = flow {
        val response = retrofit.getSearch(query)
        if (response.isSuccessful)
            emit(response.body()?.data)
        else
            emit(null)

    }.catch { emit(null) }.asLiveData()

    /**
     * LiveData.setValue must run on the main thread.
     */
    fun doSearch(query: String) {
        currentQuery.value = query
    }
}
