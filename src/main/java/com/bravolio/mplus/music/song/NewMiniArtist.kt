/*
 * Gson model for a short artist summary, with all four fields nullable. It is Serializable, so it
 * can go into an Intent or Bundle.
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewMiniArtist (
    @SerializedName("id")
    var id: Int?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("cover")
    var cover: String?,

    @SerializedName("deep_link")
    var deepLink: String?
) : Serializable
