/*
 * Wraps server calls and one database lookup for a music player screen in LiveData objects. Each
 * method builds a cold flow that makes its call and emits the body, or its songs, on a successful
 * status. Otherwise it emits null, and catch turns any thrown exception into null too. The flow
 * runs only once the returned LiveData gains an active observer, so each call returns its own
 * LiveData and makes its own request.
 */
package com.bravolio.mplus.music.player.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.Like

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PlayerViewModel : ViewModel() {

    companion object {
        /**
         * Default count of recommended songs when the caller passes none.
         */
        private const val TAKE = 10
        /**
         * Sent unchanged as the last argument of the recommendations request.
         */
        private const val WITH = "main"
    }

    /**
     * Both clients are fetched once, when the view model is created, and reused by every method.
     */
    private val retrofit = RetrofitService.instance
    private val database = LibraryDatabase.getInstance()

    fun getSongDetail(songUuid: String): LiveData<NewSong?> = flow {
        // Prefer the locally stored song, otherwise fetch it from the server
        val dbSong = database.song().select(songUuid).asLiveData().value
        // The network is reached only when this lookup yields no song.
        if (dbSong != null) emit(dbSong)
        else {
            val response = retrofit.getSong(songUuid)
            // A failed HTTP status becomes null, so observers cannot tell it apart from an empty
            // body. Exceptions thrown by the call also become null.
            if (response.isSuccessful) emit(response.body()?.songs)
            else emit(null)
        }
    }.catch { emit(null) }.asLiveData()

    fun getRecommendedSongs(
        songUuid: String,
        take: Int = TAKE
    ): LiveData<List<NewSong>?> = flow {
        // If take is left out, this asks for 10 songs; the third argument is always null here.
        val response = retrofit.getRecommendedSongsByUUID(songUuid, take, null, WITH)
        if (response.isSuccessful) emit(response.body()?.songs)
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun getMixedSongs(take: Int): LiveData<List<NewSong>?> = flow {
        val response = retrofit.getMixSongs(take)
        if (response.isSuccessful) emit(response.body()?.songs)
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    /**
     * Like, dislike and their reversals share one shape: null means a failed status, an empty body
     * or a thrown exception, and observers cannot tell these apart.
     */
    fun dislikeSong(songUuid: String): LiveData<Like?> = flow {
        val response = retrofit.postDislikeSong(songUuid)
        if (response.isSuccessful) emit(response.body())
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun unDislikeSong(songUuid: String): LiveData<Like?> = flow {
        val response = retrofit.deleteDislikeSong(songUuid)
        if (response.isSuccessful) emit(response.body())
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun likeSong(songUuid: String): LiveData<Like?> = flow {
        val response = retrofit.postLikeSong(songUuid)
        if (response.isSuccessful) emit(response.body())
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun unlikeSong(songUuid: String): LiveData<Like?> = flow {
        val response = retrofit.deleteUnlikeSong(songUuid)
        if (response.isSuccessful) emit(response.body())
        else emit(null)
    }.catch { emit(null) }.asLiveData()
}
