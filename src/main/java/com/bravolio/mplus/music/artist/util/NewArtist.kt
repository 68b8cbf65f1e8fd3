package com.bravolio.mplus.music.artist.util

import m9.c_2

/**
 * Every field is nullable because any key may be missing from the response.
 */
data class NewArtist(
    @c_2("id") var id: Int?,
    @c_2("name") var name: String?,
    @c_2("cover") var cover: String?,
    @c_2("web_link") var webLink: String?,
    @c_2("description") var desc: String?,
    @c_2("status") var status: ArtistStatus?
)
