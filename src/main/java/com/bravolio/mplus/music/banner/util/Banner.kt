/*
 * Holds one banner parsed from JSON. Banner.Builder reads each key with the org.json opt getters,
 * so a missing key or a null object gives 0 or an empty string instead of throwing.
 */
package com.bravolio.mplus.music.banner.util

import java.io.Serializable

import org.json.JSONObject

class Banner(
    var id: Int,
    var name: String,
    var link: String,
    var contentType: String,
    var ratio: Ratio? = null,
    var coverUrl: String) : Serializable {

    /**
     * This is an exact, case-sensitive match, so a missing content_type parses to an empty string
     * and is neither image nor video.
     */
    fun isImage() = contentType == IMAGE

    fun isVideo() = contentType == VIDEO

    class Builder(obj: JSONObject?) {
        private var id = obj?.optInt(ID) ?: 0
        private var name = obj?.optString(NAME) ?: ""
        private var link = obj?.optString(LINK) ?: ""
        private var contentType = obj?.optString(CONTENT_TYPE) ?: ""
        /**
         * A missing or non-object ratio key still yields a Ratio built from an empty object, so
         * ratio is never null after build.
         */
        private var ratio = Ratio.Builder(obj?.optJSONObject(RATIO)
            ?: JSONObject()).build()
        private var coverUrl = obj?.optString(COVER_URL) ?: ""

        fun build() = Banner(id, name, link, contentType, ratio, coverUrl)
    }

    companion object {
        private const val RATIO = "ratio"
        private const val COVER_URL = "cover_url"
        private const val CONTENT_TYPE = "content_type"
        private const val LINK = "link"
        private const val NAME = "name"
        private const val ID = "id"
        private const val IMAGE = "image"
        private const val VIDEO = "video"
    }
}
