package com.bravolio.mplus.music.artist.util

import com.google.gson.annotations.SerializedName

/** The signed-in user's relation to an artist. */
data class ArtistStatus(
    @SerializedName("is_followed") var isFollowed: Boolean?,
    @SerializedName("follows_count") var followsCount: Int?
)
