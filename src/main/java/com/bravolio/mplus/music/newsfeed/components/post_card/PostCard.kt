/*
 * Wraps a Component built from JSON; the Builder substitutes an empty JSONObject for null input,
 * so the Component builder never receives null.
 */
package com.bravolio.mplus.music.newsfeed.components.post_card

import com.bravolio.mplus.music.newsfeed.util.Component

import org.json.JSONObject

class PostCard(var mComponent: Component) {

    class Builder(obj: JSONObject?) {
        private var mComponent: Component = Component.Builder(obj ?: JSONObject()).build()

        fun build(): PostCard {
            return PostCard(mComponent)
        }
    }

}
