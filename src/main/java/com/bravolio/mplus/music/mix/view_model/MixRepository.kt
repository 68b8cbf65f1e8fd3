/*
 * Wraps the shared RetrofitService instance so that each mix request (detail, songs, like, unlike)
 * becomes a suspend call returning the raw Retrofit Response for the caller to check.
 */
package com.bravolio.mplus.music.mix.view_model

import com.bravolio.mplus.music.album.util.NewAlbumData
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSongDataArray
import com.bravolio.mplus.music.util.Like
import retrofit2.Response

class MixRepository {
    /**
     * Every method goes through this one shared instance, and nothing is cached here.
     */
    private val retrofit = RetrofitService.instance

    suspend fun getMixDetail(mixId: Int): Response<NewAlbumData> = retrofit.getMixDetails(mix_id = mixId)

    suspend fun getMixSongs(mixId: Int): Response<NewSongDataArray> = retrofit.getMixSongs(mix_id = mixId)

    suspend fun likeMix(mixId: Int): Response<Like> = retrofit.postLikeMix(mix_id = mixId)

    suspend fun unlikeMix(mixId: Int): Response<Like> = retrofit.deleteUnlikeMix(mix_id = mixId)
}
