/*
 * Forwards album requests to the shared Retrofit service: each suspend method passes the album id
 * to one endpoint and returns the raw Response, leaving success checks and error handling to the
 * caller.
 */
package com.bravolio.mplus.music.album.view_model

import com.bravolio.mplus.music.album.util.NewAlbumData
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSongDataArray
import com.bravolio.mplus.music.util.Like
import retrofit2.Response

class AlbumRepository {

    /**
     * Taken from the RetrofitService holder when the repository is created.
     */
    private val retrofitInstance= RetrofitService.instance

    suspend fun getAlbum(id:Int): Response<NewAlbumData> {
        return retrofitInstance.getAlbumDetails(id)
    }

    suspend fun getAlbumSongs(id:Int): Response<NewSongDataArray> {
        return retrofitInstance.getAlbumSongs(id)
    }

    suspend fun likeAlbum(id:Int): Response<Like> {
        return retrofitInstance.postLikeAlbum(id)
    }

    suspend fun unlikeAlbum(id:Int): Response<Like>{
        return retrofitInstance.deleteUnlikeAlbum(id)
    }

}
