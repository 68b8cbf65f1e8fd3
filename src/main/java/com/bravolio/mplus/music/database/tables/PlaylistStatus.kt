package com.bravolio.mplus.music.database.tables

import m9.c_2

/**
 * Both fields are nullable, so either may be absent and callers must handle null.
 */
data class PlaylistStatus(
    @c_2("likes_count") var likesCount : Int?,
    @c_2("is_liked") var is_liked : Boolean?,
)
