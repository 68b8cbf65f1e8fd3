/*
 * Turns each MixRepository call into a one-shot flow exposed as LiveData that emits a single
 * value: the payload or a like flag on success, and null on failure. Each call builds a new flow,
 * so every call makes a fresh request.
 */
package com.bravolio.mplus.music.mix.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bravolio.mplus.music.album.util.NewAlbum
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.IOException

class MixViewModel : ViewModel() {

    private val repo = MixRepository()

    fun getMixDetail(mixId: Int): LiveData<NewAlbum?> = flow {
        // Only IOException is caught here. Other exceptions thrown by the call escape this flow,
        // whereas the other methods use catch to turn them into null.
        val response = try {
            repo.getMixDetail(
                mixId = mixId
            )
        } catch (e: IOException) {
            emit(null)
            return@flow
        }
        if (response.isSuccessful) emit(response.body()?.album)
        else emit(null)
    }.asLiveData()

    fun getMixSongs(mixId: Int): LiveData<List<NewSong>?> = flow {
        val response = repo.getMixSongs(
            mixId = mixId
        )
        if (response.isSuccessful) emit(response.body()?.songs)
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun likeMix(mixId: Int): LiveData<Boolean?> = flow {
        val response = repo.likeMix(
            mixId = mixId
        )
        // True means the mix is now liked. unlikeMix emits false, so null alone signals failure
        // for both calls.
        if (response.isSuccessful) emit(true)
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun unlikeMix(mixId: Int): LiveData<Boolean?> = flow {
        val response = repo.unlikeMix(
            mixId = mixId
        )
        if (response.isSuccessful) emit(false)
        else emit(null)
    }.catch { emit(null) }.asLiveData()
}
