/*
 * Gson model for a short album summary, with all four fields nullable. It is Serializable, so it
 * can go into an Intent or Bundle.
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewMiniAlbum (
    @SerializedName("id")
    var id: Int?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("cover")
    var cover: String?,

    @SerializedName("deep_link")
    var deepLink: String?
) : Serializable
