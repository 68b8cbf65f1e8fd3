/*
 * Plain, non-Room holder pairing a song id with a playlist id.
 */
package com.bravolio.mplus.music.database.tables

class LibraryTable(var id: Int?, var songId: Int, var playlistId: Int)
