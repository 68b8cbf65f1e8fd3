/*
 * Gathers four social network URLs from the "links" array of a JSON object into a serializable
 * value, and writes them out again as a flat object keyed by network name. Builder scans the array
 * as soon as it is constructed, and build copies the collected fields. Entries whose type matches
 * none of the four networks are ignored, and any network not found stays an empty string.
 */
package com.bravolio.mplus.music.artist.util

import java.io.Serializable
import org.json.JSONObject

class SocialLinks(
    var facebook: String = "",
    var twitter: String = "",
    var instagram: String = "",
    var youtube: String = ""
) : Serializable {
    companion object {
        private const val FACEBOOK = "facebook"
        private const val TWITTER = "twitter"
        private const val INSTAGRAM = "instagram"
        private const val YOUTUBE = "youtube"

        /**
         * Key of the URL inside each link entry, while the four network constants are compared
         * against the entry's "type".
         */
        private const val URL = "url"
    }

    class Builder(obj: JSONObject?) {
        private var facebook: String = ""
        private var twitter: String = ""
        private var instagram: String = ""
        private var youtube: String = ""

        init {
            setLinks(obj)
        }

        private fun setLinks(data: JSONObject?) {
            val links = data?.optJSONArray("links")

            // An absent or empty array leaves all four links as empty strings.
            if (links == null || links.length() == 0) return

            for (i in 0 until links.length()) {
                val obj: JSONObject = links.optJSONObject(i)
                // Matching is exact and case-sensitive. A later entry of the same type overwrites
                // an earlier one, so two "youtube" entries keep the second URL.
                when (obj.optString("type")) {
                    YOUTUBE -> youtube = obj.optString(URL) ?: ""
                    TWITTER -> twitter = obj.optString(URL) ?: ""
                    INSTAGRAM -> instagram = obj.optString(URL) ?: ""
                    FACEBOOK -> facebook = obj.optString(URL) ?: ""
                }
            }
        }

        fun build(): SocialLinks {
            return SocialLinks(
                this.facebook,
                this.twitter,
                this.instagram,
                this.youtube
            )
        }
    }

    /**
     * The output is a flat map from network name to URL, not the "links" array that Builder reads.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put(FACEBOOK, facebook)
            put(TWITTER, twitter)
            put(YOUTUBE, youtube)
            put(INSTAGRAM, instagram)
        }
    }
}
