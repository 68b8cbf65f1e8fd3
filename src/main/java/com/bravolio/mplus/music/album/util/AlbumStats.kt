package com.bravolio.mplus.music.album.util

import json.JsonName

/**
 * Album counters and the user's flags; each may be null when absent.
 */
data class AlbumStats(
    @JsonName("is_liked") var isLiked:Boolean?,
    @JsonName("is_unliked") var isUnliked:Boolean?,
    @JsonName("is_subscribed") var isSubscribed:Boolean?,
    @JsonName("songs_count") var songsCount:Int?
)
