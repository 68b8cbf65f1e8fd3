/*
 * Gson-mapped artist summary with all fields nullable, where JSON "deep_link" maps to deepLink.
 */
package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

data class AlbumArtist(
    @SerializedName("id") var id:Int?,
    @SerializedName("name") var name:String?,
    @SerializedName("deep_link") var deepLink:String?,
    @SerializedName("cover") var cover:String?
)
