/*
 * Models one song that Gson fills from the JSON keys named in each SerializedName, and marks it
 * Serializable.
 */
package com.bravolio.mplus.music.song

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors that may leave out sample and status, which then
 * default to null.
 */
data class NewSong @JvmOverloads constructor(
    @SerializedName("uuid") var uuid: String,
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("artist") var artist: NewMiniArtist?,
    @SerializedName("album") var album: NewMiniAlbum?,
    @SerializedName("duration") var duration: Int?,
    @SerializedName("formatted_duration") var formattedDuration: String?,
    @SerializedName("stream") var stream: String?,
    @SerializedName("path") var path: String?,
    @SerializedName("is_downloaded") var isDownloaded: Boolean?,
    @SerializedName("sample") var sample: String? = null,
    @SerializedName("status") var status: NewStatus? = null
    ): Serializable{
        /**
         * Declared in the body, isChecked is left out of equals, hashCode, copy and toString.
         */
        var isChecked = false
}
