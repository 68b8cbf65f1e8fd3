/*
 * Room access to the playlist_songs link table, including a count of songs per playlist.
 */
package com.bravolio.mplus.music.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravolio.mplus.music.database.tables.PlaylistSongs

@Dao
interface PlaylistSongsDao {

    @Query("select * from playlist_songs")
    fun selectAll(): MutableList<PlaylistSongs>

    @Query("select * from playlist_songs where playlist_id = :id")
    fun selectSongs(id: Int): MutableList<PlaylistSongs>

    /**
     * Joins on song.uuid, so only link rows whose song_id equals a stored song's uuid are counted.
     */
    @Query("select count(song_id) from playlist_songs inner join song on song.uuid = playlist_songs.song_id where playlist_id = :id")
    fun countSongs(id: Int?): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(playlist: PlaylistSongs) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playlist: List<PlaylistSongs>)

    /**
     * Returns 0 when countSongs yields null; CreatePlaylistAdapter calls this for each row it
     * binds.
     */
    fun count(id: Int?): Int {
        return countSongs(id) ?: 0
    }

}
