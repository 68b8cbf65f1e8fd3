/*
 * Wraps a list of NewArtist in a data property, and the list itself is non-null.
 */
package com.bravolio.mplus.music.artist.util

data class NewArtistDataArray(var data: List<NewArtist>)
