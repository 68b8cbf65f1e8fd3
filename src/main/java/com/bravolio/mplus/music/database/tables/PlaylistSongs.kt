package com.bravolio.mplus.music.database.tables

import m9.c_2

/**
 * Each row links one song, by its UUID string, to one playlist by integer id; id stays null until
 * a row is stored.
 */
data class PlaylistSongs(
    var id : Int?,
    @c_2("song_uuid") var songUUID : String,
    @c_2("playlist_id") var playlistId : Int,
)
