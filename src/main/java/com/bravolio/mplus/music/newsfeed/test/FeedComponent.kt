package com.bravolio.mplus.music.newsfeed.test

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per cached component item: the feed category it was loaded for (componentKey) and the
 * item's id.
 */
@Entity(tableName = "feed")
data class FeedComponent(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "componentKey") var dataId: Int?,
    @ColumnInfo(name = "componentId") var componentId: Int,
    @ColumnInfo(name = "hasData") var hasData: Int,
)
