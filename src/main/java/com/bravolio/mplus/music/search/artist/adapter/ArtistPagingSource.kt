package com.bravolio.mplus.music.search.artist.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewMiniArtist

import java.io.IOException

import retrofit2.HttpException

class ArtistPagingSource(
    private val query: String
) : PagingSource<Int, NewMiniArtist>() {
    private val retrofit = RetrofitService.instance

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    /**
     * Returns the page number of the page closest to the anchor position; keys here are page
     * numbers starting at 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NewMiniArtist>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, NewMiniArtist> {
        return try {
            val position = params.key ?: STARTING_PAGE_INDEX

            // The page number is sent together with params.loadSize, which the pager keeps at the
            // page size on the first load too.
            val response = retrofit.getArtistsSearch(query, position, params.loadSize)

            val artistResult = response.body()
            // A missing body is treated as an empty page, which ends paging.
            val artists = artistResult?.artists ?: ArrayList()

            LoadResult.Page(
                data = artists,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (artists.isEmpty()) null else position + 1
            )
        } catch (e: IOException) {
            e.printStackTrace()
            LoadResult.Error(e)
        } catch (e: HttpException) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
