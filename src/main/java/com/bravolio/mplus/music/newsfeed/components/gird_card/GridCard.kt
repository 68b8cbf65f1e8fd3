/*
 * Parses a grid card from JSON into a title, a subtitle and one ComponentItems per entry of its
 * items array, keeping array order.
 */
package com.bravolio.mplus.music.newsfeed.components.gird_card

import com.bravolio.mplus.music.newsfeed.util.ComponentItems

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class GridCard(
    var title: String, var subTitle: String, var mComponentItems: ArrayList<ComponentItems>
) {


    companion object {
        private const val TITLE = "title"
        private const val SUB_TITLE = "sub_title"
        private const val ITEMS = "items"
    }

    class Builder(`object`: JSONObject?) {
        /**
         * A null object gives an empty title and subtitle; optString also gives an empty string
         * when the key is missing.
         */
        private var title = `object`?.optString(TITLE) ?: ""
        private var subTitle = `object`?.optString(SUB_TITLE) ?: ""
        private var arrayList = ArrayList<ComponentItems>()

        init {
            val array = `object`?.optJSONArray(ITEMS) ?: JSONArray()
            for (i in 0 until array.length()) {
                // Entries that are not JSON objects become empty objects, so every index still
                // yields one item.
                arrayList.add(ComponentItems.Builder(array.optJSONObject(i) ?: JSONObject()).build())
            }
        }

        fun build(): GridCard {
            return GridCard(title, subTitle, arrayList)
        }
    }
}
