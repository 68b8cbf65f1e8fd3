/*
 * Gson model of the genres response, whose "data" list FollowGenreViewModel emits.
 */
package com.bravolio.mplus.music.genre.util

import com.google.gson.annotations.SerializedName

data class GenreDataArray (
    @field:SerializedName("data")
    var data: List<NewGenre>
)
