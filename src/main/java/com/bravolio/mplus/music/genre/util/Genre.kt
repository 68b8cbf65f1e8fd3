/*
 * Builds a Genre from a JSON object through a Builder that reads its id, name, cover and nested
 * status.
 */
package com.bravolio.mplus.music.genre.util

import com.bravolio.mplus.music.album.util.Status
import org.json.JSONObject

class Genre(var id: Int, var name: String, var cover: String, var status: Status? = null) {

    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        private const val COVER = "cover"
        private const val STATUS = "status"
    }

    class Builder(json: JSONObject?) {
        private var id: Int
        private var name = ""
        private var cover = ""
        private var status: Status?

        init {
            // If the object is null, id is 0 and name and cover are empty. If a key is missing,
            // optInt gives 0 and optString gives an empty string.
            id = json?.optInt(ID) ?: 0
            name = json?.optString(NAME) ?: ""
            cover = json?.optString(COVER) ?: ""
            status = Status.Builder(json?.optJSONObject(STATUS)).build()
        }

        fun build(): Genre {
            return Genre(id = id, name = name, cover = cover, status = status)
        }
    }
}
