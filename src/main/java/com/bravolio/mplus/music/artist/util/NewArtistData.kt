/*
 * Wraps one nullable NewArtist in a data property.
 */
package com.bravolio.mplus.music.artist.util

data class NewArtistData(var data: NewArtist?)
