/*
 * Turns one component item JSON object into a ComponentItems through its Builder. The Builder
 * reads every field in init and passes them to the constructor in build. Scalars use the optInt
 * and optString defaults, and the publisher object goes to Artist.Builder. The subtitles array is
 * copied entry by entry into a list.
 */
package com.bravolio.mplus.music.newsfeed.util

import com.bravolio.mplus.music.artist.util.Artist
import org.json.JSONArray
import org.json.JSONObject

class ComponentItems(
        var id: Int,
        var uuid: String?,
        var name: String?,
        var cover: String?,
        var webLink: String?,
        var deepLink: String?,
        var description: String?,
        var playDeepLink: String?,
        var backgroundColor: String?,
        var artist: Artist? = null,
        var subtitles: ArrayList<String>,
        var subtitlesCount: String? = null
) {
    private companion object {

        @Deprecated("")
        private const val ID = "id"

        @Deprecated("")
        private const val UUID = "uuid"

        @Deprecated("")
        private const val NAME = "name"

        @Deprecated("")
        private const val COVER = "cover"

        @Deprecated("")
        private const val WEB_LINK = "web_link"

        @Deprecated("")
        private const val DEEP_LINK = "deep_link"

        @Deprecated("")
        private const val DESCRIPTION = "description"

        @Deprecated("")
        private const val PUBLISHER = "publisher"

        @Deprecated("")
        private const val PLAY_DEEP_LINK = "play_deep_link"

        @Deprecated("")
        private const val BG_COLOR = "background_color"

        @Deprecated("")
        private const val SUBTITLES_COUNT = "subtitles_count"

    }

    /**
     * A null json leaves id at 0, the text fields null and subtitles empty, and Artist.Builder
     * then receives null.
     */
    class Builder(json: JSONObject?) {
        private var id: Int = 0
        private var uuid: String? = null
        private var name: String? = null
        private var cover: String? = null
        private var webLink: String? = null
        private var deepLink: String? = null
        private var playDeepLink: String? = null
        private var description: String? = null
        private var backgroundColor: String? = null
        private var artist: Artist? = null
        /**
         * build hands over this same list instance, so two builds from one Builder share it.
         */
        private var subtitles: ArrayList<String> = ArrayList()
        private var subtitlesCount: String? = null

        init {
            // optInt gives 0 for a missing or unparseable key, as does a null json, so 0 cannot
            // tell an absent id from a real one.
            id = json?.optInt(ID) ?: 0
            uuid = json?.optString(UUID)
            name = json?.optString(NAME)
            cover = json?.optString(COVER)
            webLink = json?.optString(WEB_LINK)
            deepLink = json?.optString(DEEP_LINK)
            playDeepLink = json?.optString(PLAY_DEEP_LINK)
            description = json?.optString(DESCRIPTION)
            backgroundColor = json?.optString(BG_COLOR)

            // Null when publisher is absent or not an object; it is passed to Artist.Builder
            // unchanged.
            val artistObj = json?.optJSONObject(PUBLISHER)
            artist = Artist.Builder(artistObj)
                    .build()

            // A missing subtitles key gives an empty list rather than an error.
            val subJson = json?.optJSONArray("subtitles")
                    ?: JSONArray()

            for (i in 0 until subJson.length()) {
                // optString turns non-string entries into text; for example, [1, "a"] adds "1" and
                // "a".
                subtitles.add(subJson.optString(i))
            }
            // Taken as text from the JSON, not computed from the parsed subtitles list.
            subtitlesCount = json?.optString("subtitles_count")
        }

        fun build(): ComponentItems {
            return ComponentItems(
                    id = id,
                    uuid = uuid,
                    name = name,
                    cover = cover,
                    webLink = webLink,
                    deepLink = deepLink,
                    description = description,
                    playDeepLink = playDeepLink,
                    backgroundColor = backgroundColor,
                    artist = artist,
                    subtitles = subtitles,
                    subtitlesCount = subtitlesCount
            )
        }

    }
}
