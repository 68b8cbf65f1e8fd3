/*
 * Gson wrapper reading a list of playlist activities from the JSON "data" key.
 */
package com.bravolio.mplus.music.database.tables

import com.google.gson.annotations.SerializedName

data class PlaylistActivityData(@SerializedName("data") var activity: List<PlaylistActivity>?)
