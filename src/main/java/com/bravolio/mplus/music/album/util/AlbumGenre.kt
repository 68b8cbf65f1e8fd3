package com.bravolio.mplus.music.album.util

import json.JsonName

/**
 * Genre fields as named in album JSON; each may be null when absent.
 */
data class AlbumGenre(
    @JsonName("id") var id:Int?,
    @JsonName("name") var name:String?,
    @JsonName("icon") var icon:String?
)
