package com.bravolio.mplus.music.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravolio.mplus.music.song.NewSong
import kotlinx.coroutines.flow.Flow

@Dao
interface SongsDao {

    /**
     * Replaces any conflicting song row and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(table: NewSong): Long

    /**
     * Emits the whole song table again on each change.
     */
    @Query("SELECT * from song")
    fun selectSongFlowList(): Flow<List<NewSong>>

    @Query("SELECT * from song")
    fun selectSongList(): List<NewSong>

    // The search text is bound as a parameter rather than spliced into the SQL
    @Query("SELECT * from song WHERE (title like '%' || :query || '%' OR album like '%' || :query || '%' OR artist like '%' || :query || '%') AND data not null ORDER BY title DESC")
    fun selectDownloadedSongsWithSearch(query : String): Flow<List<NewSong>>

    @Query("SELECT * from song WHERE uuid = :uuid")
    fun select(uuid: String): Flow<NewSong>

    /** The song stays in the library (and its playlists) but is no longer stored on the device. */
    @Query("UPDATE songs SET path = NULL, is_downloaded = 0 WHERE uuid = :uuid")
    fun deleteDownload(uuid: String)

    /**
     * Each conflicting item replaces its existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<NewSong>)

}
