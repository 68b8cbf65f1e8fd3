/*
 * Fetches one recommended song for a song UUID and exposes it as LiveData, emitting null whenever
 * no song is obtained.
 */
package com.bravolio.mplus.music.playlist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AddSongViewModel(): ViewModel(){
    private val retrofit = RetrofitService.instance
    companion object{
        /**
         * Requests a single recommendation; only index 0 is read.
         */
        private const val TAKE =1
    }

    fun recommendedSong(songUuid:String):LiveData<NewSong?>{
        return flow {
            val response = retrofit.getRecommendedSongsByUUID(songUuid, take = TAKE)
            if (response.isSuccessful){
                val song = response.body()
                // Null if the body or song list is absent or the list is empty.
                emit(song?.songs?.getOrNull(0))
            }else{
                emit(null)
            }
        }.catch { emit(null) }.asLiveData()
    }
}
