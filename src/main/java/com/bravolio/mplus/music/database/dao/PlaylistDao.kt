/*
 * Room access to the playlist table: synchronous lookups by id or uuid, Flow queries that emit
 * again when the table changes, and suspend inserts and updates. Inserts replace a row whose key
 * already exists, so inserting a playlist again overwrites it instead of failing.
 */
package com.bravolio.mplus.music.database.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bravolio.mplus.music.database.tables.PlaylistTable
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {

    @SuppressLint("Recycle")
    @Query("select * FROM playlist")
    fun select(): MutableList<PlaylistTable>

    /**
     * Emits the full list again whenever the playlist table changes; CreatePlaylistViewModel turns
     * this into LiveData.
     */
    @Query("select * FROM playlist")
    fun selectAll(): Flow<List<PlaylistTable>>

    /**
     * Copies the rows of select() into a new ArrayList one by one, keeping the query's order.
     */
    fun getPlaylists(): ArrayList<PlaylistTable> {

        var data: ArrayList<PlaylistTable> = ArrayList()

        for (playlist in select()) {

            data.add(playlist)

        }

        return data

    }

    @SuppressLint("Recycle")
    @Query("select * from playlist where id=:id")
    fun select(id: Int?): PlaylistTable

    @SuppressLint("Recycle")
    @Query("select * from playlist where uuid=:uuid")
    fun select(uuid: String): PlaylistTable

    @Query("select * from playlist where id=:id")
    fun selectUUID(id: String): String

    @Query("select * from playlist where uuid=:uuid")
    fun selectByUuid(uuid: String): Flow<PlaylistTable>

    @Query("DELETE FROM playlist WHERE id=:id")
    fun delete(id: Int?)

    @Query("update playlist set uuid = :uuid where id = :id")
    fun updateUUID(id: Int?, uuid: String)

    @Query("DELETE FROM playlist WHERE uuid=:uuid")
    fun delete(uuid: String)

    /**
     * Deletes the playlist only if it was never played and is not a favourite. The Boolean is not
     * used by the query and only tells this overload apart from delete(uuid).
     */
    @Query("DELETE FROM playlist WHERE uuid=:uuid AND play_count = 0 AND favourite = 0")
    fun delete(uuid: String, x: Boolean)

    @Query("update playlist set name = :name where uuid = :uuid")
    fun rename(uuid: String, name: Int)

    @SuppressLint("Recycle")
    @Query("select id from playlist where uuid=:uuid")
    fun tableId(uuid: String): Int

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(playlist: PlaylistTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PlaylistTable>)

    @Query("select max(id) from playlist")
    fun lastRecordId(): Int

    @Update
    suspend fun update(playlist: PlaylistTable)

}
