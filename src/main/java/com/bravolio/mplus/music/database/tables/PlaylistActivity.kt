/*
 * Room entity and Gson model for a playlist activity, with title, description and cover. When
 * inserted with a null id, Room generates the key.
 */
package com.bravolio.mplus.music.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "table_playlist_activity")
data class PlaylistActivity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int?,
    @ColumnInfo(name = "title") @SerializedName("title") var title: String?,
    @ColumnInfo(name = "description") @SerializedName("description") var description: String?,
    @ColumnInfo(name = "cover") @SerializedName("cover") var cover: String?
){
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; it
     * starts false.
     */
    var isSelected:Boolean? = false
}
