/*
 * Gson model that reads a list of mini artists from the JSON field "data".
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName

data class MiniArtistArray (
    @SerializedName("data")
    var artists: MutableList<NewMiniArtist>
)
