/*
 * Wraps the album list that Gson reads from the data key, and is null when that key is absent.
 */
package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

data class MiniAlbumArray(
    @SerializedName("data")
    var miniAlbums: List<MiniAlbum>?
)
