/*
 * Carries a playlist's likes count and liked flag, both nullable.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

data class PlaylistStatus(
    @SerializedName("likes_count") var likesCount : Int?,
    @SerializedName("is_liked") var is_liked : Boolean?,
)
