/*
 * Gives one place to reach a song by its UUID, both over the network and in the local library
 * database. The suspend calls go through the shared RetrofitService instance and return the raw
 * Retrofit Response, so callers check the status. selectSong reads through the songs DAO as a
 * Flow.
 */
package com.bravolio.mplus.music.song.bottom_sheet

import com.bravolio.mplus.music.database.dao.SongsDao
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.NewSongData
import com.bravolio.mplus.music.util.Like
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class SongOptionRepository {

    private val retrofitInstance = RetrofitService.instance
    private val songTable: SongsDao = LibraryDatabase.getInstance().song()

    suspend fun getSong(songUUID: String): Response<NewSongData> = retrofitInstance.getSong(songUUID)

    fun selectSong(songUUID: String): Flow<NewSong> = songTable.select(songUUID)

    suspend fun postLikeSong(songUUID: String): Response<Like> = retrofitInstance.postLikeSong(songUUID)

    suspend fun deleteUnlikeSong(songUUID: String): Response<Like> = retrofitInstance.deleteUnlikeSong(songUUID)
}
