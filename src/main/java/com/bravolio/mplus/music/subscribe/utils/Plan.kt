/*
 * Reads one subscription plan from JSON. Builder fills its fields in init using the private
 * companion keys, and build() passes them in constructor order to a Serializable Plan whose
 * properties are all nullable.
 */
package com.bravolio.mplus.music.subscribe.utils

import java.io.Serializable

import org.json.JSONObject

/**
 * Class that represent each plan in user subscribe model
 *
 * ability set and get any plan
 */
class Plan(
    var id: Int?,
    var title: String?,
    var formattedDuration: String?,
    var price: String?,
    var method: String?,
    var isActive: Boolean?
) :Serializable {

    private companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val DURATION = "formatted_duration"
        private const val PRICE = "price"
        private const val METHOD = "method"
        private const val IS_ACTIVE = "is_active"
    }

    class Builder (json : JSONObject?) {

        private var id: Int? = 0
        private var title: String? = ""
        private var formattedDuration: String? = ""
        private var price: String? = ""
        private var method: String? = ""
        private var isActive: Boolean? = false

        init {
            // None of these reads has a fallback, so a null json sets every field to null and
            // replaces the 0, empty and false starting values. A non-null object with a missing
            // key gives 0, an empty string or false instead.
            this.id = json?.optInt(ID)
            this.title = json?.optString(TITLE)
            this.formattedDuration = json?.optString(DURATION)
            this.price = json?.optString(PRICE)
            this.method = json?.optString(METHOD)
            this.isActive = json?.optBoolean(IS_ACTIVE)
        }

        fun build() : Plan {
            return Plan(
                id, title, formattedDuration, price, method, isActive
            )
        }

    }

}
