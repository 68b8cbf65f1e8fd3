/*
 * Holds one song in the radio stream, with its stream, duration, queue label and nested artist and
 * album summaries, built from a JSON object through Builder. Builder reads every field when it is
 * constructed, and build passes them to the constructor. isPlaying is never read from JSON and
 * keeps its default of true.
 */
package com.bravolio.mplus.music.radio.util

import com.bravolio.mplus.music.album.util.MinifyAlbum
import com.bravolio.mplus.music.artist.util.MinifyArtist

import org.json.JSONObject

class RadioSong(
    var id: Int,
    var uuid: String,
    var name: String,
    var cover: String,
    var artist: MinifyArtist?,
    var album: MinifyAlbum?,
    var duration: Long,
    var stream: String,
    var queue: String,
    var instanceId: Int,
    var isPlaying: Boolean = true
) {
    companion object {
        private const val ID = "id"
        private const val UUID = "uuid"
        private const val NAME = "name"
        private const val COVER = "cover"
        private const val ARTIST = "artist"
        private const val ALBUM = "album"
        private const val DURATION = "duration"
        private const val STREAM = "stream"
        private const val QUEUE = "queue"
        private const val INSTANCE_ID = "instanceId"
    }

    class Builder(json: JSONObject?) {
        private var id = json?.optInt(ID) ?: 0
        private var uuid = json?.optString(UUID) ?: ""
        private var name = json?.optString(NAME) ?: ""
        private var cover = json?.optString(COVER) ?: ""
        /**
         * Missing keys or a null json fall back to 0, 0L or an empty string, so a partial object
         * still builds.
         */
        private var duration = json?.optLong(DURATION) ?: 0L
        private var stream = json?.optString(STREAM) ?: ""
        private var queue = json?.optString(QUEUE) ?: ""
        private var instanceId = json?.optInt(INSTANCE_ID) ?: 0
        /**
         * When the key is absent or its value is not an object, optJSONObject yields null, so the
         * builder receives an empty JSONObject instead. A built value is always passed here, never
         * null.
         */
        private var artist = MinifyArtist.Builder(json?.optJSONObject(ARTIST) ?: JSONObject()).build()
        private var album = MinifyAlbum.Builder(json?.optJSONObject(ALBUM) ?: JSONObject()).build()

        fun build(): RadioSong {
            return RadioSong(
                id,
                uuid,
                name,
                cover,
                artist,
                album,
                duration,
                stream,
                queue,
                instanceId
            )
        }
    }
}
