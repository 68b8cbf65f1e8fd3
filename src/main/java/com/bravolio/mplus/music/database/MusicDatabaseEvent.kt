/*
 * Events raised after database writes; PlaylistSaved carries the id of the inserted row.
 */
package com.bravolio.mplus.music.database

@Suppress("unused")
sealed class MusicDatabaseEvent{
    data class PlaylistSaved(val id : Long) : MusicDatabaseEvent()
}
