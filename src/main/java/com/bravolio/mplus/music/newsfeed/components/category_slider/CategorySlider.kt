/*
 * Parses a category slider from JSON: component fields come from the whole object, and one
 * ComponentItems is built per items entry, in order.
 */
package com.bravolio.mplus.music.newsfeed.components.category_slider

import com.bravolio.mplus.music.newsfeed.util.Component
import com.bravolio.mplus.music.newsfeed.util.ComponentItems

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class CategorySlider(
    var component: Component?, var componentItems: ArrayList<ComponentItems>
) {

    class Builder(`object`: JSONObject?) {
        private var component = Component.Builder(`object` ?: JSONObject()).build()
        private var componentItems = ArrayList<ComponentItems>()

        /**
         * A missing or non-array items value gives an empty array and no items; the init block
         * must stay below this line, since it reads it.
         */
        private var jsonArray = `object`?.optJSONArray(ITEMS) ?: JSONArray()

        init {
            for (i in 0 until jsonArray.length()) {
                componentItems.add(ComponentItems.Builder(jsonArray.optJSONObject(i)).build())
            }
        }

        fun build(): CategorySlider {
            return CategorySlider(component, componentItems)
        }

    }

    companion object {
        private const val ITEMS = "items"
    }
}
