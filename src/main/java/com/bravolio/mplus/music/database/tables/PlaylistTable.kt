/*
 * Models one playlist as Gson reads it: its name, links, privacy, trash flag and update time, plus
 * nested activity, status and publisher objects.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle missing values. id has no SerializedName, so
 * Gson matches it by its field name.
 */
data class PlaylistTable(
    var id : Int?,
    @SerializedName("playlist_id") var playlistId : Int?,
    @SerializedName("name") var name : String?,
    @SerializedName("uuid") var uuid : String?,
    @SerializedName("cover") var cover : String?,
    @SerializedName("deep_link") var deepLink : String?,
    @SerializedName("web_link") var webLink : String?,
    @SerializedName("privacy") var privacy : String?,
    @SerializedName("update_at") var updateAt : String?,
    @SerializedName("is_trashed") var isTrashed : Boolean?,
    @SerializedName("play_deep_link") var playDeepLink : String?,
    @SerializedName("activity") var playlistActivity : PlaylistActivity?,
    @SerializedName("status") var playlistStatus : PlaylistStatus?,
    @SerializedName("publisher") var playlistPublisher : PlaylistPublisher?,
)
