/*
 * Wraps the single song that Gson reads from the JSON key data.
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName

data class NewSongData(
    @SerializedName("data")
    var songs: NewSong?
)
