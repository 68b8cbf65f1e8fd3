/*
 * Gson model of a genre's status flags. A missing key leaves null, which the adapter reads as not
 * followed.
 */
package com.bravolio.mplus.music.genre.util

import com.google.gson.annotations.SerializedName

data class GenreStatus(
    @field: SerializedName("is_followed")
    var isFollowed: Boolean?,

    @field:SerializedName("is_liked")
    var isLiked: Boolean?,

    @field:SerializedName("is_disliked")
    var isDisliked: Boolean?,
)
