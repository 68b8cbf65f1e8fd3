/*
 * Room access for feed rows, with a lookup of whether a feed key exists and a read of the
 * componentItem rows whose idComponent matches a given id.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bravolio.mplus.music.newsfeed.test.FeedComponent
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem

@Dao
interface FeedDao {
    @Insert
    suspend fun insert(users: FeedComponent?)

    @Query("DELETE from feed")
    suspend fun deleteAll()

    @Query("Select componentKey FROM feed WHERE componentKey = :id  LIMIT 1")
    suspend fun getKey(id: Int?):Int

    @Query("SELECT * FROM componentItem WHERE  idComponent = :id")
    suspend fun getComponent(id: Int?): List<NewComponentItem>
}
