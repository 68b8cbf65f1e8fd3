/*
 * Holds one search result as three mutable lists: songs, artists and albums.
 */
package com.bravolio.mplus.music.search.util

import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.song.NewMiniArtist
import com.bravolio.mplus.music.song.NewSong

data class Search (
    var songs : MutableList<NewSong>,
    var artists : MutableList<NewMiniArtist>,
    var albums : MutableList<MiniAlbum>
)
