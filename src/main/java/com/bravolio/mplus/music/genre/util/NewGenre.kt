/*
 * Gson model of one genre, with every field nullable. Its data-class equality compares all fields,
 * and GenreDiffUtils relies on it.
 */
package com.bravolio.mplus.music.genre.util

import com.google.gson.annotations.SerializedName

data class NewGenre(
    @field: SerializedName("id")
    var id: Int?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("cover")
    var cover: String?,

    @field:SerializedName("background_color")
    var backgroundColor: String?,

    @field:SerializedName("status")
    var status: GenreStatus?,
)
