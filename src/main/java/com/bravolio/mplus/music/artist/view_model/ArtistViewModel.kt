/*
 * Turns repository calls into LiveData for the UI. Artist search results are re-paged whenever the
 * query changes, and every other request maps its Response to the useful body content, or to null.
 * A null result covers a non-2xx status, a missing body, or any exception caught by catch. Follow
 * and unfollow also change the device's push topic "artist.<id>", but only after the server
 * accepts the request.
 */
package com.bravolio.mplus.music.artist.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import com.google.firebase.messaging.FirebaseMessaging
import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.Like
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ArtistViewModel : ViewModel() {

    private val repository = ArtistRepository()

    private val currentQuery: MutableLiveData<String> = MutableLiveData("")

    /**
     * switchMap drops the previous query's paging stream and starts a new one. Because the query
     * starts as "", a search with an empty query runs as soon as this is observed.
     */
    val artistResult: LiveData<PagingData<NewArtist>> = currentQuery.switchMap { queryString ->
        repository.getArtistsResult(queryString).asLiveData()
    }

    fun searchArtist(query: String) {
        // postValue applies the value later on the main thread, so it can be called from any
        // thread. If it is called twice before dispatch, only the last query is searched.
        currentQuery.postValue(query)
    }

    /**
     * Each call returns a new LiveData, and the request starts only when that LiveData gains an
     * active observer. Calling the method again therefore fetches again.
     */
    fun getArtistsAlbums(id: Int): LiveData<List<MiniAlbum>?> = flow {
        val result = repository.getArtistsAlbums(id)
        if (result.isSuccessful) {
            // A successful response with an empty body still emits null, so the UI cannot tell it
            // apart from a failure.
            emit(result.body()?.miniAlbums)
        } else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun getArtistSongs(id: Int, type: String): LiveData<List<NewSong>?> = flow {

        val result = repository.getArtistsSongs(id, type)

        if (result.isSuccessful) {
            emit(result.body()?.songs)
        } else emit(null)
    }.catch { emit(null) }.asLiveData()

    fun getArtist(id: Int): LiveData<NewArtist?> = flow {
        val result = repository.getArtist(id)

        if (result.isSuccessful) {
            emit(result.body()?.data)
        } else emit(null)
    }.catch { emit(null) }.asLiveData()


    fun followArtistRequest(artistId: Int): LiveData<Like?> = flow {
        val result = repository.postFollowArtist(artistId)

        if (result.isSuccessful) {
            // Receive push notifications about the followed artist
            FirebaseMessaging.getInstance().subscribeToTopic("artist.$artistId")
            // subscribeToTopic is not awaited, so the body is emitted even if the topic
            // subscription later fails.
            emit(result.body())
        } else emit(null)

    }.catch { emit(null) }.asLiveData()

    fun unfollowArtistRequest(artistId: Int): LiveData<Like?> = flow {
        val result = repository.deleteFollowArtist(artistId)
        if (result.isSuccessful) {

            // The topic string must match the one used when following. Otherwise the device keeps
            // receiving pushes for an artist it no longer follows.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("artist.$artistId")
            emit(result.body())
        } else emit(null)

    }.catch { emit(null) }.asLiveData()

}
