/*
 * Gson-mapped artist record. Every property is nullable, so a key missing from the JSON leaves it
 * null, and web_link and description map to webLink and desc.
 */
package com.bravolio.mplus.music.artist.util

import com.google.gson.annotations.SerializedName

data class NewArtist(
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("web_link") var webLink: String?,
    @SerializedName("description") var desc: String?,
    @SerializedName("status") var status: ArtistStatus?
)
