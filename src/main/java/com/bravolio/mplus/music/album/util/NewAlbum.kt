package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

/**
 * Nested status, artist and genre objects are left null by Gson when their keys are absent.
 */
data class NewAlbum(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("deep_link")
    var deepLink: String?,
    @SerializedName("description")
    var desc: String?,
    @SerializedName("web_link")
    var webLink: String?,
    @SerializedName("status")
    var status: AlbumStats?,
    @SerializedName("artist")
    var artist: AlbumArtist?,
    @SerializedName("genre")
    var genre: List<AlbumGenre>?
)
