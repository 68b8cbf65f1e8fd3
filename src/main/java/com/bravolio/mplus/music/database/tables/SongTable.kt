/*
 * Holds one song's ids, download flag and data string.
 */
package com.bravolio.mplus.music.database.tables

/**
 * songId, song_uuid, data and artistId have no defaults, so callers must pass them.
 */
class SongTable (
    var id : Int? = null,
    var albumId : Int? = null,
    var artistId : Int?,
    var isDownloaded : Boolean? = false,
    var songId : Int,
    var song_uuid : String,
    var data : String,
)
