/*
 * Pairs one song, by its song_uuid, with a playlist id, using snake_case JSON keys.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

data class PlaylistSongs(
    var id : Int?,
    @SerializedName("song_uuid") var songUUID : String,
    @SerializedName("playlist_id") var playlistId : Int,
)
