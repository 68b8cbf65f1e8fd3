package com.bravolio.mplus.music.newsfeed.test

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * One item of a feed component, read from the server and cached in the componentItem table;
 * idComponent is the feed category it was cached under.
 */
@Entity(tableName = "componentItem", primaryKeys = ["id", "idComponent"])
data class NewComponentItem(
    @SerializedName("id") var id: Int,
    var idComponent: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("deep_link") var deepLink: String?,
    @SerializedName("play_deep_link") var playDeepLink: String?,
    @SerializedName("artist") var artist: String?,
    @SerializedName("subtitles") var subtitles: ArrayList<String>?,
    @SerializedName("action_id") var actionId: String?,
)
