/*
 * Gson wrapper reading a single playlist from the JSON "data" key.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

data class PlaylistData(@SerializedName("data") var playlist: PlaylistTable?)
