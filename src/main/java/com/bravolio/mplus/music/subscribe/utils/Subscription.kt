/*
 * Reads a subscription offer from JSON. Builder fills its fields in its init block from the
 * private companion keys, and build() passes them in constructor order to a Serializable
 * Subscription. A null object or a missing key yields 0 for id and empty strings elsewhere, so no
 * property ends up null.
 */
package com.bravolio.mplus.music.subscribe.utils

import java.io.Serializable

import org.json.JSONObject

class Subscription(
    var id: Int,
    var title: String,
    var subTitle: String,
    var cover: String,
    var trial: String = "",
    var description: String
) :Serializable {

    private companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val SUB_TITLE = "sub_title"
        private const val COVER = "cover"
        private const val TRIAL = "trial"
        private const val DESCRIPTION = "description"
    }

    class Builder(json: JSONObject?) {

        private var id: Int
        private var title: String = ""
        private var subTitle: String = ""
        private var cover: String = ""
        private var trial: String = ""
        private var description: String = ""

        init {
            this.id = json?.optInt(ID) ?: 0
            this.title = json?.optString(TITLE) ?: ""
            // The key read here is "sub_title", so a "subTitle" key in the JSON is ignored and the
            // field stays empty.
            this.subTitle = json?.optString(SUB_TITLE) ?: ""
            this.cover = json?.optString(COVER) ?: ""
            this.trial = json?.optString(TRIAL) ?: ""
            this.description = json?.optString(DESCRIPTION) ?: ""
        }

        fun build() : Subscription {
            return Subscription(
                id, title, subTitle, cover, trial, description
            )
        }

    }
}
