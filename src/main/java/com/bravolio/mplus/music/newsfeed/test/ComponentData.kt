/*
 * Holds one mutable, nullable list of NewComponent values.
 */
package com.bravolio.mplus.music.newsfeed.test

data class ComponentData(
  var data: ArrayList<NewComponent>?
)
