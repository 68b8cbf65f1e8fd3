/*
 * Exposes album details, album songs and like/unlike requests as LiveData, each built from a
 * one-shot flow that calls AlbumRepository and emits the response body on success. A failed
 * response and a thrown exception both show up as a single null emission, so observers cannot tell
 * them apart. Album songs also get local file paths copied from the Room songs table.
 */
package com.bravolio.mplus.music.album.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bravolio.mplus.music.album.util.NewAlbum
import com.bravolio.mplus.music.database.dao.SongsDao
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.Like
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AlbumViewModel : ViewModel() {

    private val repository = AlbumRepository()
    /**
     * Used only by getAlbumSongs, to copy local paths onto the songs the server returns.
     */
    private val songsTable: SongsDao = LibraryDatabase.getInstance().song()

    fun getAlbum(id:Int): LiveData<NewAlbum?> = flow {
        val response = repository.getAlbum(id)

        if (response.isSuccessful) {
            emit(response.body()?.album)
        } else {
            emit(null)
        }
    }.catch { emit(null) }.asLiveData()

    fun getAlbumSongs(id:Int): LiveData<List<NewSong>?> {

        return flow {
            //get songs from room
            val allLocalSongs = songsTable.selectSongList();

            val response = repository.getAlbumSongs(id)

            if (response.isSuccessful) {
                val songs = response.body()?.songs ?: arrayListOf()
                //merge songs with local $allLocalSongs to set path
                for(i in songs.indices){
                    for(j in allLocalSongs.indices){
                        if(songs[i].uuid == allLocalSongs[j].uuid){
                            songs[i].path = allLocalSongs[j].path
                        }
                    }
                }
                emit(songs)
            } else {
                emit(null)
            }
        }.flowOn(Dispatchers.IO).catch { emit(null) }.asLiveData()
    }

    fun likeAlbum(id:Int): LiveData<Like?> = flow {
        val response = repository.likeAlbum(id)

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            emit(null)
        }
    }.catch { emit(null) }.asLiveData()

    fun unlikeAlbum(id:Int): LiveData<Like?> = flow {
        val response = repository.unlikeAlbum(id)

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            emit(null)
        }
    }.catch { emit(null) }.asLiveData()
}
