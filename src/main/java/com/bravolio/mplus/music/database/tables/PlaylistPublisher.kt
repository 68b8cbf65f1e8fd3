/*
 * Room entity and Gson model for a playlist's publisher, using the same snake_case names, such as
 * personal_id and deep_link, for JSON keys and columns. Its seven fields line up with the
 * playlist_publisher_ columns that migration 6 to 7 adds to playlist.
 */
package com.bravolio.mplus.music.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because id is also read from JSON, a parsed publisher keeps its incoming id when inserted, and
 * Room generates one only when id is null.
 */
@Entity(tableName = "table_playlist_publisher")
data class PlaylistPublisher(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int?,
    @ColumnInfo(name = "type") @SerializedName("type") var type: String?,
    @ColumnInfo(name = "name") @SerializedName("name") var name: String?,
    @ColumnInfo(name = "personal_id") @SerializedName("personal_id") var personalId: String?,
    @ColumnInfo(name = "deep_link") @SerializedName("deep_link") var deepLink: String?,
    @ColumnInfo(name = "web_link") @SerializedName("web_link") var web_link: String?,
    @ColumnInfo(name = "cover") @SerializedName("cover") var cover: String?
)
