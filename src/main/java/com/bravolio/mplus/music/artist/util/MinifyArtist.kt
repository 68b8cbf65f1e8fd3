/*
 * Holds a compact artist record that can be read from a JSON object through Builder, put together
 * by hand through chained Storage setters, and written back to JSON. The companion keys are shared
 * by the parsing and the writing. Storage always gives an empty deep link and a null status.
 */
package com.bravolio.mplus.music.artist.util

import com.bravolio.mplus.music.album.util.Status
import java.io.Serializable
import org.json.JSONObject

class MinifyArtist(
    var id: Int,
    var name: String,
    var cover: String,
    var deepLink: String,
    var status: Status?
) : Serializable {

    companion object {
        /**
         * JSON key names used both by Builder when reading and by toJSONObject when writing.
         */
        private const val ID = "id"
        private const val NAME = "name"
        private const val DEEP_LINK = "deep_link"
        private const val COVER = "cover"
        private const val STATUS = "status"
    }

    class Storage {
        private var id: Int = 0
        private var cover: String = ""
        private var name: String = ""

        fun build(): MinifyArtist {
            return MinifyArtist(id, name, cover, "", null)
        }

        fun setCover(cover: String): Storage {
            this.cover = cover
            return this
        }

        fun setId(id: Long): Storage {
            // The Long is narrowed to Int, so a value past Int.MAX_VALUE wraps, e.g. 2147483648
            // becomes -2147483648.
            this.id = id.toInt()
            return this
        }

        fun setName(name: String): Storage {
            this.name = name
            return this
        }
    }

    class Builder constructor(obj: JSONObject?) {
        private var id: Int = 0
        private var name: String = ""
        private var deepLink: String = ""
        private var cover: String = ""
        private var status: Status?

        init {
            // A null object or a missing key falls back to 0 here and to empty strings below,
            // since optString returns "" when the key is absent.
            this.id = obj?.optInt(ID) ?: 0
            this.name = obj?.optString(NAME) ?: ""
            this.cover = obj?.optString(COVER) ?: ""
            this.deepLink = obj?.optString(DEEP_LINK) ?: ""
            // Status.Builder is called even when the status key is absent, in which case it
            // receives null.
            this.status = Status.Builder(obj?.optJSONObject(STATUS)).build()
        }

        fun build(): MinifyArtist {
            return MinifyArtist(id, name, cover, deepLink, status)
        }
    }

    /**
     * Only id, name and deep link are written, so a Builder fed this output gets an empty cover.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put(ID, this@MinifyArtist.id)
            put(NAME, this@MinifyArtist.name)
            put(DEEP_LINK, this@MinifyArtist.deepLink)
        }
    }

}
