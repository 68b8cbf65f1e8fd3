/*
 * Room queries that read songs through the playlist_songs link table, joining song rows by
 * song.id, plus writes to the library table. A null playlist id matches no rows, since playlist_id
 * = NULL never holds in SQL.
 */
package com.bravolio.mplus.music.database.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravolio.mplus.music.database.tables.LibraryTable
import com.bravolio.mplus.music.database.tables.PlaylistSongs

@Suppress("unused")
@Dao
interface LibraryDao {

    @Query("select * from playlist_songs")
    fun select(): List<PlaylistSongs>

    @Query("select count(song_id) from playlist_songs inner join song on song.id = playlist_songs.song_id where playlist_id = :id")
    fun countSongId(id: Int?): Int?

    fun count(id: Int?): Int {
        return countSongId(id) ?: 0
    }

    @Query("select song.data from playlist_songs inner join song on song.id = playlist_songs.song_id where playlist_id = :id")
    fun selectSongData(id: Int?): List<String>

    /**
     * Returns the data of the playlist's song with the highest song id.
     */
    @Query("select song.data from playlist_songs inner join song on song.id = playlist_songs.song_id where playlist_id = :id order by song.id desc limit 1")
    fun selectSong(id: Int?): String

    @SuppressLint("Recycle")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(table: LibraryTable)

    /**
     * Unlike selectSongId, this reads song_id straight from the link table, so it also returns ids
     * that have no matching song row.
     */
    @Query("select song_id from playlist_songs where playlist_id = :id")
    fun selectSongIdSda(id: Int?): MutableList<Int>

    @Query("select song.id from playlist_songs inner join song on song.id = playlist_songs.song_id where playlist_id = :id")
    fun selectSongId(id: Int?): MutableList<Int>

    @Query("select data from song where uuid = :uuid")
    fun selectUUID(uuid: String): MutableList<String>

    @Query("DELETE FROM library ")
    fun deleteAll()

    @Query("select song.data from playlist_songs inner join song on song.id = playlist_songs.song_id where playlist_id = :id")
    fun downloadedSongs(id: Int?): MutableList<String>

}
