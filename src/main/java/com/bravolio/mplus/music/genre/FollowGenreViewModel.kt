/*
 * Exposes two network calls as LiveData: loading the genre list and posting a list of genre ids.
 * Each call runs in a cold flow, and catch turns any thrown error into the same fallback value.
 */
package com.bravolio.mplus.music.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FollowGenreViewModel: ViewModel(){
    private val retrofit = RetrofitService.instance
    fun getGenres() =
        flow {
            val response = retrofit.getGenres()
            if(response.isSuccessful){
                val array = response.body()
                val genres = array?.data
                emit(genres)
            }else{
                // A non-success response and a thrown error both emit null, so observers cannot
                // tell them apart.
                emit(null)
            }
        }.catch { emit(null) }.asLiveData()
    fun postLikeGenres(list: ArrayList<Int>) =
        flow {
            val response = retrofit.postLikeGenres(list)
            emit(response.isSuccessful)
        }.catch { emit(false) }.asLiveData()
}
