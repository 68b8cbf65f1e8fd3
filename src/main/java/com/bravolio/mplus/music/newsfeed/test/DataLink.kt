/*
 * Response body whose JSON "data" array maps to the component items.
 */
package com.bravolio.mplus.music.newsfeed.test

import com.google.gson.annotations.SerializedName

data class DataLink(
  @SerializedName("data") var componentItem: ArrayList<NewComponentItem>?
)
