/*
 * Holds a named link with its bank, read from JSON by Builder. Its init block reads each key from
 * the companion object and falls back to an empty string when the object is null; build() copies
 * the three values into a Serializable Link.
 */
package com.bravolio.mplus.music.subscribe.utils

import java.io.Serializable

import org.json.JSONObject

class Link (
    var name: String = "",
    var link: String = "",
    var bank: String = ""
) :Serializable{

    class Builder(json: JSONObject?) {

        private var name: String = ""
        private var link: String = ""
        private var bank: String = ""

        init {
            this.name = json?.optString(NAME) ?: ""
            this.link = json?.optString(LINK) ?: ""
            this.bank = json?.optString(BANK) ?: ""
        }

        fun build(): Link {
            return Link(
                name, link, bank
            )
        }

    }

    companion object {
        private const val NAME = "name"
        private const val LINK = "link"
        private const val BANK = "bank"
    }

}
