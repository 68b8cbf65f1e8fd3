/*
 * Parses a JSON object into a titled category block whose items are grouped into pages of at most
 * four. The Builder reads the text fields as properties and builds one ComponentItems per array
 * entry in its init block, so the paging is finished before build is called; build then passes
 * those same lists to the constructor.
 */
package com.bravolio.mplus.music.newsfeed.components.product_categories

import com.bravolio.mplus.music.newsfeed.util.ComponentItems

import org.json.JSONArray
import org.json.JSONObject

class ProductCategories(
    var title: String,
    var subTitle: String,
    var deepLink: String,
    var personalId: String?,
    val componentItems: ArrayList<ArrayList<ComponentItems>>
) {
    companion object {
        private const val ITEMS = "items"
        private const val PERSONAL_ID = "personal_id"
        private const val TITLE = "title"
        private const val SUB_TITLE = "sub_title"
        private const val DEEP_LINK = "deep_link"
    }

    class Builder(obj: JSONObject?) {
        private val jsonArray: JSONArray = obj?.optJSONArray(ITEMS) ?: JSONArray()
        private val componentItems = ArrayList<ArrayList<ComponentItems>>()
        private var title = obj?.optString(TITLE) ?: ""
        private var subTitle = obj?.optString(SUB_TITLE) ?: ""
        private var deepLink = obj?.optString(DEEP_LINK) ?: ""
        /**
         * optString on a present object returns an empty string for a missing key, so personalId
         * is null only when obj itself is null.
         */
        private var personalId: String? = obj?.optString(PERSONAL_ID)

        init {
            // Split the items into pages of four
            val componentItem = ArrayList<ComponentItems>()
            for (i in 0 until jsonArray.length()) {
                // With 9 entries, a page is flushed at i = 4 and at i = 8, giving pages of 4, 4
                // and 1 items.
                if (i != 0 && i % 4 == 0) {
                    // A copy is stored because componentItem is cleared and reused for the next
                    // page.
                    componentItems.add(ArrayList(componentItem))
                    componentItem.clear()
                }
                componentItem.add(ComponentItems.Builder(jsonArray.optJSONObject(i)).build())
            }
            // This check keeps an empty items array from producing one empty page.
            if (componentItem.size > 0) {
                componentItems.add(componentItem)
            }
        }

        fun build(): ProductCategories {
            return ProductCategories(title, subTitle, deepLink, personalId, componentItems)
        }
    }

}
