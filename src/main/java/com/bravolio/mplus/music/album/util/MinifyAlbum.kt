/*
 * Carries a small Serializable album record of id, title, cover, artist and deep link. Builder
 * reads the record from an org.json object and turns it into either a MinifyAlbum or a
 * ComponentItems. Storage collects values through chained setters and always builds without a deep
 * link. toJSONObject and Builder both go through the companion key names, so renaming a key there
 * changes both directions at once.
 */
package com.bravolio.mplus.music.album.util

import android.net.Uri
import com.bravolio.mplus.music.artist.util.Artist
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList

/**
 * @purpose to be used as minimal data representation of album in the app
 */
class MinifyAlbum : Serializable {
    var id: Int = 0
    var title: String? = null
    var cover: String? = null
    var artist: String? = null
    var deepLink: String? = null


    constructor(id: Int, title: String?, cover: String?, artist: String?, deepLink: String?) {
        this.id = id
        this.title = title
        this.cover = cover
        this.artist = artist
        this.deepLink = deepLink
    }

    /**
     * Writes id, title, cover and deep_link, but not artist, so reading the result back through
     * Builder gives an empty artist string. An org.json put with a null value removes the key
     * instead of storing JSON null.
     */
    fun toJSONObject(): JSONObject {
        val result = JSONObject()

        result.put(ID, id)
        result.put(TITLE, title)
        result.put(COVER, cover)
        result.put(DEEP_LINK, deepLink)
        return result
    }

    /**
     * Used to create MinifyAlbum objects from Jsons
     */
    class Builder(json: JSONObject?) {

        /**
         * Data
         */
        private var id: Int = 0
        private var title: String? = null
        private var cover: String? = null
        private var artist: String? = null
        private var deepLink: String? = null

        /**
         * Initialze according to the Json
         */
        init {
            // With a null json, every field keeps its default of 0 or null. Otherwise optInt gives
            // 0 for a missing or non-numeric id, and optString gives an empty string rather than
            // null for a missing key.
            id = json?.optInt(ID) ?: 0
            title = json?.optString(TITLE)
            cover = json?.optString(COVER)
            artist = json?.optString(ARTIST)
            deepLink = json?.optString(DEEP_LINK)
        }

        /**
         * Build MinifyAlbum objects according to the given json
         */
        fun build(): MinifyAlbum {
            return MinifyAlbum(
                id,
                title,
                cover,
                artist,
                deepLink
            )
        }

        /**
         * Bypasses MinifyAlbum and fills ComponentItems directly with the parsed id, title, cover
         * and deep link. The artist string goes into a newly built Artist, and the remaining slots
         * get nulls plus a fresh empty list.
         */
        fun toComponentItem(): ComponentItems{
            return ComponentItems(id,
                null,
                title,
                cover,
                null,
                deepLink,
                null,
                null,
                null,
                Artist(null, artist, null, null, null, null, null, null),
                ArrayList()
            )
        }
    }

    /**
     * Used to create MinifyAlbum objects from ids, strings and uris
     */
    class Storage {

        /**
         * Data
         */
        private var id: Int = 0
        /**
         * Strings start empty, so build returns empty strings rather than null for any value that
         * was never set.
         */
        private var title: String = ""
        private var cover: String = ""
        private var artist: String = ""

        /**
         * toInt keeps only the low 32 bits, so 4294967297L becomes 1. Each setter returns this,
         * allowing calls to be chained before build.
         */
        fun setId(id: Long): Storage {
            this.id = id.toInt()
            return this
        }
        fun setTitle(title: String): Storage {
            this.title = title
            return this
        }
        fun setCover(cover: Uri): Storage{
            this.cover = cover.toString()
            return this
        }
        fun setArtist(artist: String): Storage{
            this.artist = artist
            return this
        }

        /**
         * Build MinifyAlbum objects from the set values, without a deep link
         */
        fun build(): MinifyAlbum {
            return MinifyAlbum(
                id,
                title,
                cover,
                artist,
                null
            )
        }
    }

    companion object {

        /*----------names-----*/
        private const val ID = "id"
        private const val TITLE = "title"
        private const val COVER = "cover"
        private const val ARTIST = "artist"
        private const val DEEP_LINK = "deep_link"
    }
}
