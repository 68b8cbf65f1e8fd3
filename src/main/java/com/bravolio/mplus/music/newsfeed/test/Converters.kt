/*
 * Lets Room keep a list of strings as one JSON text column through Gson and read it back. A null
 * parse result becomes an empty list.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
  @TypeConverter
  fun fromArray(value: ArrayList<String>?): String {
    return Gson().toJson(value)
  }

  @TypeConverter
  fun fromString(value: String?): ArrayList<String> {
    val listType = object : TypeToken<ArrayList<String>>() {}.type
    return Gson().fromJson<ArrayList<String>>(value, listType) ?: ArrayList()
  }
}
