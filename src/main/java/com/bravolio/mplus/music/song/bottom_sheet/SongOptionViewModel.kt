/*
 * Loads one song, fixed at construction by its UUID, and sends like and unlike requests for it.
 * getSong picks the source: a one-shot network Flow or the local database Flow. It pushes every
 * emission into songLiveData. The like and unlike methods each return a new LiveData that runs one
 * request once it is observed. HTTP 200 maps to true or false, and anything else, including thrown
 * exceptions, maps to null.
 */
package com.bravolio.mplus.music.song.bottom_sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SongOptionViewModel(private val songUUID: String) : ViewModel() {

    class Factory(
        private val songUUID: String
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because create returns a SongOptionViewModel for this songUUID
         * whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T { return SongOptionViewModel(songUUID) as T }
    }

    private val repository = SongOptionRepository()

    /* ------------------------------------------------- Song ------------------------------------------------- */

    val songLiveData = MutableLiveData<NewSong?>()

    fun getSong(isOnline: Boolean) {
        // Each call starts a new coroutine that collects until its Flow ends or viewModelScope is
        // cleared, so repeated calls can run several collectors at once.
        viewModelScope.launch {
            if (isOnline) getSongRequest().collect { songLiveData.value = it }
            else repository.selectSong(songUUID).collect { songLiveData.value = it }
        }
    }

    /**
     * Emits exactly once: the song from a successful response, or null on an HTTP error or empty
     * body or a thrown network exception.
     */
    private fun getSongRequest(): Flow<NewSong?> = flow {
        val response = repository.getSong(songUUID)
        if (response.isSuccessful)
            emit(response.body()?.songs)
        else
            emit(null)
    }.catch { emit(null) }

    /* ------------------------------------------------- Like Song ------------------------------------------------- */

    fun likeSongRequest(): LiveData<Boolean?> = flow {
        val response = repository.postLikeSong(songUUID)
        if (response.code() == 200) emit(true)
        else emit(null)
    }.catch { emit(null) }.asLiveData()

    /* ------------------------------------------------- Unlike Song ------------------------------------------------- */

    fun unlikeSongRequest(): LiveData<Boolean?> = flow {
        val response = repository.deleteUnlikeSong(songUUID)
        if (response.code() == 200) emit(false)
        else emit(null)
    }.catch { emit(null) }.asLiveData()
}
