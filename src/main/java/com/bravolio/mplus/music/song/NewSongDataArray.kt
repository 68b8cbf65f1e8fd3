/*
 * Wraps the list of songs that Gson reads from the JSON key data.
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName

data class NewSongDataArray(
    @SerializedName("data")
    var songs: List<NewSong>?
)
