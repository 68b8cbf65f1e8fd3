/*
 * Describes a popup parsed from JSON that wraps one Banner. Popup.Builder reads each key with the
 * org.json opt getters and defaults to 0, false or an empty string when a key or the whole object
 * is missing. It always builds a nested Banner, so parsing a popup does not throw.
 */
package com.bravolio.mplus.music.banner.util

import java.io.Serializable

import org.json.JSONObject

class Popup(
    var type: String,
    var mustViewSecond: Int,
    var duration: Int,
    var pageNumber: Int,
    var closeOnEnd: Boolean,
    var banner: Banner? = null) : Serializable {

    class Builder(obj: JSONObject?) {
        private var type = obj?.optString(TYPE) ?: ""
        private var mustViewSecond = obj?.optInt(MUST_VIEW_SECONDS) ?: 0
        private var duration = obj?.optInt(DURATION) ?: 0
        private var pageNumber = obj?.optInt(PAGE) ?: 0
        private var closeOnEnd = obj?.optBoolean(CLOSE_ON_END) ?: false
        /**
         * The banner key must hold a JSON object; anything else gives a Banner with id 0 and empty
         * strings rather than a null banner.
         */
        private var banner = Banner.Builder(obj?.optJSONObject(BANNER)
            ?: JSONObject()).build()

        fun build() = Popup(type, mustViewSecond, duration, pageNumber, closeOnEnd, banner)

        companion object {
            private const val BANNER = "banner"
            private const val CLOSE_ON_END = "close_on_end"
            private const val PAGE = "page_number"
            private const val DURATION = "duration"
            private const val MUST_VIEW_SECONDS = "must_view_seconds"
            private const val TYPE = "type"
        }
    }
}
