/*
 * Models an album and builds it from a JSON object. Builder reads each scalar field with
 * org.json's defaults for missing keys. It passes the nested artist, status and genres to their
 * own builders, and build() copies the collected values into an Album. toJSONObject writes back
 * only id, title and cover, so the other fields do not survive a round trip through it.
 */
package com.bravolio.mplus.music.album.util

import com.bravolio.mplus.music.artist.util.Artist
import com.bravolio.mplus.music.genre.util.Genre

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Album
 * A song or a set of songs, associated with an artist
 */

class Album(
    var id: Int,
    var title: String,
    var cover: String,
    var webLink: String,
    var description: String,
    var artist: Artist?,
    var status: Status?,
    var genre: Genre?
):Serializable {

    /* To JSONObject */
    @Throws(JSONException::class)
    fun toJSONObject():JSONObject{
        // Only three keys are written. webLink, description, artist, status and genre are left
        // out.
        return JSONObject().apply {
            put(ID, this@Album.id)
            put(TITLE, this@Album.title)
            put(COVER, this@Album.cover)
        }
    }

    /**
     * A null json gives every scalar its default, and the nested builders get empty objects.
     */
    class Builder(json:JSONObject?){

        private var id:Int = 0
        private var title:String = ""
        private var cover:String = ""
        private var webLink:String = ""
        private var description:String = ""
        private var genre:Genre? = null
        private var artist:Artist? = null
        private var status:Status? = null

        /* Setters */
        private fun setGenre(jsonArray:JSONArray){
            // Each pass overwrites genre, so the last entry wins. For [a, b] genre ends as b, and
            // an empty array leaves it null.
            for(i in 0 until jsonArray.length()){
                this.genre = Genre.Builder(jsonArray.optJSONObject(i)).build()
            }
        }

        init {
            this.id = json?.optInt(ID) ?: 0
            this.title = json?.optString(TITLE) ?: ""
            this.cover = json?.optString(COVER) ?: ""
            this.webLink = json?.optString(WEB_LINK) ?: ""
            this.description = json?.optString(DESCRIPTION) ?: ""
            /* Nested objects */
            val genreArray = json?.optJSONArray(GENRES)
            // A missing "artist" or "status" object is replaced with an empty JSONObject before
            // building, so the nested builders never receive null.
            this.artist = Artist.Builder(json?.optJSONObject(ARTIST) ?: JSONObject()).build()
            this.status = Status.Builder(json?.optJSONObject(STATUS) ?: JSONObject()).build()
            setGenre(genreArray?: JSONArray())
        }

        /* Build object */
        fun build():Album{
            return Album(this.id, this.title, this.cover, this.webLink, this.description,
                this.artist, this.status, this.genre)
        }
    }

    companion object{
        private const val ID = "id"
        private const val TITLE = "title"
        private const val COVER = "cover"
        private const val WEB_LINK = "web_link"
        private const val DESCRIPTION = "description"
        private const val GENRES = "genres"
        private const val ARTIST = "artist"
        private const val STATUS = "status"
    }
}
