/*
 * Gson wrapper reading a list of playlists from the JSON "data" key.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

data class PlaylistDataArray(@SerializedName("data") var playlist: List<PlaylistTable>?)
