/*
 * Loads songs matching one fixed query from the server, one page at a time, for the paging
 * library. Pages are numbered from 1, and each load asks getSongSearch for page `position` with
 * the paging library's load size. Server error answers and network failures become
 * LoadResult.Error, and an empty page ends the list. A new query needs a new source, because the
 * query is fixed at construction.
 */
package com.bravolio.mplus.music.search.song.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import com.bravolio.mplus.music.song.NewSong
import java.io.IOException
import retrofit2.HttpException

/** Pages of songs matching the query, numbered from 1; an empty page ends them. */
class SongPagingSource(private val query: String?) : PagingSource<Int, NewSong>() {
    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, NewSong>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Gives the key of the page next to the anchor. A page with prevKey 2 gives refresh
            // key 3, and page 1 (prevKey null, nextKey 2) gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewSong> {
        val position = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response = RetrofitService.instance.getSongSearch(query ?: "", position, params.loadSize)
            // A non-2xx answer becomes an Error wrapping an HttpException, so the adapter's load
            // state turns to Error.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val songs = response.body()?.songs ?: emptyList<NewSong>()
            // A missing body counts as an empty page. Page 1 has no previous key, and only an
            // empty page stops further loads; a short but non-empty page still asks for the next
            // one.
            LoadResult.Page(
                data = songs,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (songs.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
