/*
 * Wraps a possibly null JSONObject; the nested Builder passes its object to the constructor
 * unchanged.
 */
package com.bravolio.mplus.music.newsfeed.components.unknown

import org.json.JSONObject

class UnknownUtil(var jsonObject: JSONObject?) {

    class Builder(private var jsonObject: JSONObject?) {

        fun build(): UnknownUtil {
            return UnknownUtil(
                jsonObject
            )
        }
    }
}
