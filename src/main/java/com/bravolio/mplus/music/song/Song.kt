/*
 * Models one song as a mutable, Serializable record whose duration is kept in whole seconds and
 * turned into milliseconds or an "mm:ss" label on demand. Songs come from three sources:
 * Builder.setFromJSONObject reads the same keys that toJSONObject writes,
 * Builder.setFromMediaMetadataCompat reads media-session metadata, and Storage takes Long ids and
 * Uri values. Each builder holds its own copy of the fields, and nothing reaches a Song until
 * build() is called. Neither builder sets isPending, isChecked or downloadPercent, so those keep
 * their defaults.
 */
package com.bravolio.mplus.music.song

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.bravolio.mplus.music.album.util.MinifyAlbum
import com.bravolio.mplus.music.album.util.Status
import com.bravolio.mplus.music.artist.util.MinifyArtist
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class Song(
    var id: Int = 0,
    var uuid: String = "",
    var name: String = "",
    var cover: String = "",
    var artist: MinifyArtist?,
    var album: MinifyAlbum?,
    var duration: Long = 0,
    var size: Long = 0,
    var stream: String = "",
    var albumTitle: String = "",
    var artistName: String = "",
    var filePath: String = "",
    var status: Status?,
    var isPending: Boolean = false,
    var isChecked: Boolean = false,
    var downloadPercent: Int = 0
) : Serializable {


    /**
     * Treats duration as seconds, so 245 becomes 245000 milliseconds.
     */
    val convertedDuration:Long
        get() {
            return TimeUnit.MILLISECONDS.convert(duration, TimeUnit.SECONDS)
        }

    // Duration formatted as minutes and seconds ("mm:ss").
    val time:String
    get() {
        // Whole hours are dropped from the label: 3725 seconds gives 62 minutes minus 60 (from 1
        // hour) = 02, and 3725 - 3720 = 5 seconds, so "02:05".
        return String.format(
            Locale.US, "%02d:%02d", TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS
                .toMinutes(
                    TimeUnit.SECONDS.toHours(duration)
                ), TimeUnit.SECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration))
        )
    }

    fun toJSONObject(): JSONObject {
        val `object` = JSONObject()
        `object`.put(ID, id)
        `object`.put(UUID, uuid)
        `object`.put(NAME, name)
        // The cover written here comes from the album, not from this song's cover field. If album
        // is null, org.json's put with a null value removes the key, so it is left out.
        `object`.put(COVER, album?.cover)
        `object`.put(STREAM, stream)
        `object`.put(FILE_PATH, filePath)
        `object`.put(DURATION, duration)
        // Album, artist and status are nested as objects under their own keys; setFromJSONObject
        // reads them back with optJSONObject.
        `object`.put(ALBUM, album?.toJSONObject())
        `object`.put(ARTIST, artist?.toJSONObject())
        `object`.put(STATUS, status?.toJSONObject())
        return `object`
    }

    companion object {
        private const val ID = "id"
        private const val UUID = "uuid"
        private const val NAME = "name"
        private const val COVER = "cover"
        private const val SIZE = "size"
        private const val DURATION = "duration"
        private const val STREAM = "stream"
        private const val FILE_PATH = "file_path"
        private const val ALBUM = "album"
        private const val ARTIST = "artist"
        private const val STATUS = "status"
    }

    class Builder {

        private var id: Int = 0
        private var uuid: String = ""
        private var name: String = ""
        private var cover: String = ""
        private var duration: Long = 0
        private var size: Long = 0
        private var stream: String = ""
        private var filePath: String = ""
        private var artist: MinifyArtist? = null
        private var album: MinifyAlbum? = null
        private var status: Status? = null
        private var albumTitle: String = ""
        private var artistName: String = ""

        /**
         * A null or partial object gives 0 or "" for each missing scalar. Artist, album and status
         * are always built, from an empty JSONObject if their key is absent, so they are never
         * null after this call.
         */
        fun setFromJSONObject(`object`: JSONObject?): Builder {
            id = `object`?.optInt(ID) ?: 0
            uuid = `object`?.optString(UUID) ?: ""
            name = `object`?.optString(NAME) ?: ""
            cover = `object`?.optString(COVER) ?: ""
            size = `object`?.optLong(SIZE) ?: 0
            duration = `object`?.optLong(DURATION) ?: 0
            stream = `object`?.optString(STREAM) ?: ""
            filePath = `object`?.optString(FILE_PATH) ?: ""
            artist = MinifyArtist.Builder(`object`?.optJSONObject(ARTIST) ?: JSONObject()).build()
            album = MinifyAlbum.Builder(`object`?.optJSONObject(ALBUM) ?: JSONObject()).build()
            status = Status.Builder(`object`?.optJSONObject(STATUS) ?: JSONObject()).build()
            return this
        }

        /**
         * Only the fields read here are replaced; id, size, filePath, artist, album and status
         * keep their earlier values. Calling this after setFromJSONObject overwrites the shared
         * fields (uuid, name, cover, stream, duration) and keeps the rest.
         */
        fun setFromMediaMetadataCompat(metadataCompat: MediaMetadataCompat): Builder {
            uuid = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
            name = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""
            albumTitle = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: ""
            artistName = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: ""
            cover = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ART_URI) ?: ""
            stream = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""

            // Metadata duration is in milliseconds; stored in seconds.
            duration = TimeUnit.SECONDS.toSeconds(metadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)) / 1000
            return this
        }

        /**
         * Values not set through a setter keep the defaults declared above.
         */
        fun build(): Song {
            return Song(
                id = id,
                uuid = uuid,
                name = name,
                cover = cover,
                duration = duration,
                size = size,
                stream = stream,
                filePath = filePath,
                albumTitle = albumTitle,
                artistName = artistName,
                artist = artist,
                album = album,
                status = status
            )
        }
    }


    class Storage {
        private var id: Int = 0
        private var uuid: String = ""
        private var name: String = ""
        private var cover: String = ""
        private var duration: Long = 0
        private var filePath: String = ""
        private var artist: MinifyArtist? = null
        private var album: MinifyAlbum? = null

        /**
         * toInt keeps only the low 32 bits, so ids above Int.MAX_VALUE wrap around.
         */
        fun setId(id: Long): Storage {
            this.id = id.toInt()
            return this
        }

        /**
         * The numeric id is stored as its decimal string, for example 42 becomes "42".
         */
        fun setUUID(uuid: Long): Storage {
            this.uuid = java.lang.Long.toString(uuid)
            return this
        }

        fun setName(name: String): Storage {
            this.name = name
            return this
        }

        fun setCover(cover: Uri): Storage {
            this.cover = cover.toString()
            return this
        }

        /**
         * Stored unchanged, while Song's convertedDuration and time read it as seconds.
         */
        fun setDuration(duration: Long): Storage {
            this.duration = duration
            return this
        }

        fun setPath(path: Uri): Storage {
            this.filePath = path.toString()
            return this
        }

        fun setArtist(artist: MinifyArtist): Storage {
            this.artist = artist
            return this
        }

        fun setAlbum(album: MinifyAlbum): Storage {
            this.album = album
            return this
        }

        /**
         * Size, stream, album title and artist name are always blank and status is null here, and
         * toJSONObject skips the null status key.
         */
        fun build(): Song {
            return Song(
                id = id,
                uuid = uuid,
                name = name,
                cover = cover,
                duration = duration,
                size = 0,
                stream = "",
                filePath = filePath,
                albumTitle = "",
                artistName = "",
                artist = artist,
                album = album,
                status = null
            )
        }
    }

}
