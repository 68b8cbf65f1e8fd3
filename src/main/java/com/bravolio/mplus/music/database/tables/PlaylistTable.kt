package com.bravolio.mplus.music.database.tables

import m9.c_2

/**
 * Every field is nullable, so a partly filled playlist still maps. The annotation keys fix the
 * external field names, so renaming a Kotlin property leaves the mapping intact, but editing a key
 * breaks it. Nested activity, status and publisher objects map as their own types.
 */
data class PlaylistTable(
    var id : Int?,
    @c_2("playlist_id") var playlistId : Int?,
    @c_2("name") var name : String?,
    @c_2("uuid") var uuid : String?,
    @c_2("cover") var cover : String?,
    @c_2("deep_link") var deepLink : String?,
    @c_2("web_link") var webLink : String?,
    @c_2("privacy") var privacy : String?,
    @c_2("update_at") var updateAt : String?,
    @c_2("is_trashed") var isTrashed : Boolean?,
    @c_2("play_deep_link") var playDeepLink : String?,
    @c_2("activity") var playlistActivity : PlaylistActivity?,
    @c_2("status") var playlistStatus : PlaylistStatus?,
    @c_2("publisher") var playlistPublisher : PlaylistPublisher?,
)
