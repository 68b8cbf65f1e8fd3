/*
 * Wraps a Component parsed from JSON.
 */
package com.bravolio.mplus.music.newsfeed.components.blog_card

import com.bravolio.mplus.music.newsfeed.util.Component
import org.json.JSONObject

class BlogCard(var mComponent: Component) {

    class Builder(jsonObject: JSONObject?) {
        private var mComponent: Component

        init {
            // A null object is parsed as an empty JSONObject, so build always gets a Component.
            if (jsonObject == null) { mComponent = Component.Builder(JSONObject()).build() }
            else { mComponent = Component.Builder(jsonObject).build() }
        }

        fun build(): BlogCard {
            return BlogCard(mComponent)
        }
    }
}
