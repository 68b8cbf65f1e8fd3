package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

/**
 * The single album sits under the "data" key and is null when the key is missing.
 */
data class NewAlbumData(
    @SerializedName("data")
    val album: NewAlbum?
)
