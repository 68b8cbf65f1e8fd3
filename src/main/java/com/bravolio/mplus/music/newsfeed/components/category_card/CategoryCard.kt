/*
 * Holds a category card's title, sub_title and the raw JSON it came from. The Builder reads both
 * strings once in init, and build copies them into a new CategoryCard.
 */
package com.bravolio.mplus.music.newsfeed.components.category_card

import org.json.JSONObject

class CategoryCard(var title: String, var subTitle: String, var jsonObject: JSONObject?) {

    class Builder(jsonObject: JSONObject?) {
        private var title: String = ""
        private var subTitle: String = ""
        /**
         * This default is overwritten in init, so a null input leaves the field null.
         */
        private var jsonObject: JSONObject? = JSONObject()

        init {
            // optString gives an empty string for a missing key, and a null object gives an empty
            // string through the elvis.
            title = jsonObject?.optString(TITLE) ?: ""
            subTitle = jsonObject?.optString(SUB_TITLE) ?: ""
            this.jsonObject = jsonObject
        }

        fun build() = CategoryCard(title, subTitle, jsonObject)
    }

    companion object {
        private const val TITLE = "title"
        private const val SUB_TITLE = "sub_title"
    }
}
