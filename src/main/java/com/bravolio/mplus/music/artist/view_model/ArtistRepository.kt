/*
 * Wraps the shared RetrofitService instance so that artist details, albums, songs and follow or
 * unfollow calls return raw Retrofit Responses, leaving status and body checks to the caller.
 * Artist search is instead exposed as a paged Flow, built by a Pager around
 * FollowArtistPagingSource.
 */
package com.bravolio.mplus.music.artist.view_model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bravolio.mplus.music.album.util.MiniAlbumArray
import com.bravolio.mplus.music.artist.adapter.FollowArtistPagingSource
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.artist.util.NewArtistData
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSongDataArray
import com.bravolio.mplus.music.util.Like
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class ArtistRepository {

    private val retrofit = RetrofitService.instance

    suspend fun getArtistsAlbums(id: Int): Response<MiniAlbumArray> = retrofit.getArtistsAlbums(id)

    fun getArtistsResult(query: String): Flow<PagingData<NewArtist>> {

        // Every call builds a new Pager. The factory lambda must return a new
        // FollowArtistPagingSource on each refresh or invalidation, because Paging cannot reuse a
        // source once it has been invalidated.
        return Pager(config = PagingConfig(
            pageSize = PAGE_SIZE,
            initialLoadSize = PAGE_SIZE,
            enablePlaceholders = false,
            maxSize = MAX_SIZE
        ), pagingSourceFactory = {
            FollowArtistPagingSource(query)
        }).flow
    }

    suspend fun getArtistsSongs(id: Int, type: String): Response<NewSongDataArray> = retrofit.getArtistsSongs(id, type)

    suspend fun getArtist(id: Int): Response<NewArtistData> = retrofit.getArtistDetails(id)

    suspend fun postFollowArtist(artistId: Int): Response<Like> = retrofit.postFollowArtist(artistId)

    suspend fun deleteFollowArtist(artistId: Int): Response<Like> = retrofit.deleteFollowArtist(artistId)

    companion object {
        private const val PAGE_SIZE = 15
        private const val MAX_SIZE = 1000
    }
}
