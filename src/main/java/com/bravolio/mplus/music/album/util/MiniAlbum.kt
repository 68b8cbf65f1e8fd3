/*
 * Holds one album entry as Gson fills it from the JSON keys id, title, cover, deep_link and
 * artist, leaving any absent key null.
 */
package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

data class MiniAlbum(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("deep_link")
    var deepLink: String?,
    @SerializedName("artist")
    var artist: String?
)
