/*
 * Pairs two doubles read from the sm and md keys. optDouble gives NaN for a missing key, and 0.0
 * applies only when the object itself is null.
 */
package com.bravolio.mplus.music.banner.util

import java.io.Serializable

import org.json.JSONObject

class Ratio(
    var sm: Double,
    var md: Double) : Serializable {

    class Builder(obj: JSONObject?) {
        var sm = obj?.optDouble(SM) ?: 0.0
        var md = obj?.optDouble(MD) ?: 0.0

        fun build() = Ratio(sm, md)

        companion object {
            private const val MD = "md"
            private const val SM = "sm"
        }
    }
}
