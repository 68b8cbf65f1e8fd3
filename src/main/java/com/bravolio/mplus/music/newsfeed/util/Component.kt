/*
 * Turns one feed component JSON object into a Component through its Builder. The Builder reads
 * every field in init, so build only assembles the result. Text fields come from optString. The
 * items array is folded into a single ComponentItems, and the publisher object becomes a
 * MinifyArtist.
 */
package com.bravolio.mplus.music.newsfeed.util

import com.bravolio.mplus.music.artist.util.MinifyArtist
import org.json.JSONArray
import org.json.JSONObject

class Component(
        var title: String?,
        var subTitle: String?,
        var cover: String?,
        var type: String?,
        var deepLink: String?,
        var description: String?,
        var artist: MinifyArtist?,
        var componentItems: ComponentItems?
) {
    /**
     * JSON key names read by the Builder; being private, they are used only within this class.
     */
    private companion object {

        @Deprecated("")
        private const val ITEMS = "items"

        @Deprecated("")
        private const val TITLE = "title"

        @Deprecated("")
        private const val SUB_TITLE = "sub_title"

        @Deprecated("")
        private const val TYPE = "type"

        @Deprecated("")
        private const val COVER = "cover"

        @Deprecated("")
        private const val DEEP_LINK = "deep_link"

        @Deprecated("")
        private const val PUBLISHER = "publisher"

        @Deprecated("")
        private const val DESCRIPTION = "description"

        @Deprecated("")
        private const val WEB_LINK = "web_link"
    }

    /**
     * Accepts null: the text fields then stay null, while items and publisher fall back to empty
     * JSON.
     */
    class Builder(json: JSONObject?) {
        private var type: String? = null
        private var title: String? = null
        private var cover: String? = null
        private var webLink: String? = null
        private var deepLink: String? = null
        private var description: String? = null
        private var artist: MinifyArtist? = null
        private var items: ComponentItems? = null
        private var subTitle: String? = null

        init {
            // A missing or non-array items value gives an empty array, which leaves items null.
            val jsonArray = json?.optJSONArray(ITEMS) ?: JSONArray()
            // On a non-null object, optString yields an empty string rather than null when the key
            // is absent.
            type = json?.optString(TYPE)
            title = json?.optString(TITLE)
            cover = json?.optString(COVER)
            webLink = json?.optString(WEB_LINK)
            subTitle = json?.optString(SUB_TITLE)
            deepLink = json?.optString(DEEP_LINK)
            description = json?.optString(DESCRIPTION)
            // Each entry replaces the previous one, so only the last item is kept
            for (i in 0 until jsonArray.length()) {
                // optJSONObject returns null for a non-object entry, and that null goes to
                // ComponentItems.Builder as is.
                val juserDetail = jsonArray.optJSONObject(i)
                items = ComponentItems.Builder(juserDetail).build()
            }
            // The fallback ensures MinifyArtist.Builder always receives a non-null JSONObject.
            val jartist = json?.optJSONObject(PUBLISHER) ?: JSONObject()
            artist=MinifyArtist.Builder(jartist).build()
        }

        fun build(): Component {
            return Component(
                    title,
                    subTitle,
                    cover,
                    type,
                    deepLink,
                    description,
                    artist,
                    items
            )
        }

    }

}
