/*
 * Models a user entry parsed from JSON: the Builder reads each field from a JSONObject when it is
 * created, and build copies those values into a User together with the radius the caller supplied,
 * which is not read from the JSON.
 */
package com.bravolio.mplus.music.newsfeed.components.user

import org.json.JSONObject

class User(
    var id: Int?,
    var title: String?,
    var type: String?,
    var personalID: String?,
    var cover: String?,
    var webLink: String?,
    var radius: Double
) {


    class Builder(jsonObject: JSONObject?, private val radius: Double) {
        private var id: Int? = 0
        private var title: String? = ""
        private var type: String? = ""
        private var personalID: String? = ""
        private var cover: String? = ""
        private var webLink: String? = ""
        
        /**
         * With a null jsonObject every safe call yields null, so the fields end as null rather
         * than keeping the 0 and empty-string defaults; with a present object, optInt gives 0 and
         * optString gives an empty string for a missing key.
         */
        init {
            id = jsonObject?.optInt(ID)
            title = jsonObject?.optString(TITLE)
            type = jsonObject?.optString(TYPE)
            personalID = jsonObject?.optString(PERSONAL_ID)
            cover = jsonObject?.optString(COVER)
            webLink = jsonObject?.optString(WEB_LINK)
        }

        fun build(): User {
            return User(
                id,
                title,
                type,
                personalID,
                cover,
                webLink,
                radius
            )
        }
    }

    private companion object {
        private const val TITLE = "title"
        private const val TYPE = "type"
        private const val ID = "id"
        private const val PERSONAL_ID = "personal_id"
        private const val COVER = "cover"
        private const val WEB_LINK = "web_link"
    }
}
