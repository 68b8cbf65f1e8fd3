/*
 * Holds a song's like state from JSON, plus isPending, downloadPercent and isPlaying, which have
 * no SerializedName, so Gson matches them by their field names.
 */
package com.bravolio.mplus.music.song

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewStatus(
    @SerializedName("is_liked")
    var isLiked: Boolean?,
    @SerializedName("is_disliked")
    var isDisliked: Boolean?,
    @SerializedName("likes_count")
    var likesCount: Int?,
    var isPending: Boolean?,
    var downloadPercent: Int?,
    var isPlaying: Boolean?
) : Serializable
