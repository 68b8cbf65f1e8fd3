/*
 * Room access to the componentItem table: bulk inserts that overwrite rows whose keys already
 * exist, and removal of every row.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem

@Dao
interface ComponentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: List<NewComponentItem>)

    @Query("DELETE from componentItem")
    suspend fun deleteAll()
}
