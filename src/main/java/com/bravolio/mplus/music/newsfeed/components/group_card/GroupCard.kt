/*
 * Turns a feed JSON object into a GroupCard holding one Component, built from the whole object,
 * and a list of ComponentItems, one per element of its items array. A null object is replaced by
 * an empty one, so the result then has no items.
 */
package com.bravolio.mplus.music.newsfeed.components.group_card

import com.bravolio.mplus.music.newsfeed.util.Component
import com.bravolio.mplus.music.newsfeed.util.ComponentItems

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class GroupCard(var component: Component?, var componentItems: java.util.ArrayList<ComponentItems>){
    companion object{
        private const val ITEMS = "items"
    }
    class Builder(obj: JSONObject?){

        private val items: JSONArray
        var component: Component? = null
        var componentItems = ArrayList<ComponentItems>()

        init {
            // A missing or non-array items value yields an empty array, so the loop below runs
            // zero times.
            items = obj?.optJSONArray(ITEMS) ?: JSONArray()
            this.component = Component.Builder(obj ?: JSONObject()).build()
            for (i in 0 until items.length()) {
                val componentItem = ComponentItems.Builder(items.optJSONObject(i)).build()
                componentItems.add(componentItem)
            }

        }
        fun build(): GroupCard {

            return GroupCard(
                component = this.component,
                componentItems = this.componentItems,

                )
        }
    }
}
