/*
 * Gson-mapped album stats read from the snake_case keys, with every flag and the songs count
 * nullable.
 */
package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

data class AlbumStats(
    @SerializedName("is_liked") var isLiked:Boolean?,
    @SerializedName("is_unliked") var isUnliked:Boolean?,
    @SerializedName("is_subscribed") var isSubscribed:Boolean?,
    @SerializedName("songs_count") var songsCount:Int?
)
