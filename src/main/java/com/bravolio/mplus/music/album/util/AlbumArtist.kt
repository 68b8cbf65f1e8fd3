package com.bravolio.mplus.music.album.util

import json.JsonName

/**
 * Artist fields as named in album JSON; each may be null when absent.
 */
data class AlbumArtist(
    @JsonName("id") var id:Int?,
    @JsonName("name") var name:String?,
    @JsonName("deep_link") var deepLink:String?,
    @JsonName("cover") var cover:String?
)
