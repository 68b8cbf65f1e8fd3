/*
 * Holds one payment gateway read from a JSON object. Builder reads every field in its init block,
 * using the keys in the companion object, and build() copies them into a new Gateway. A null
 * object or a missing key leaves id at 0 and the text fields empty.
 */
package com.bravolio.mplus.music.subscribe.utils

import org.json.JSONObject

class Gateway(
    var id: Int,
    var gateway: String,
    var name: String,
    var bank: String,
    var logo: String
) {
    companion object {
        private const val ID = "id"
        private const val GATEWAY = "gateway"
        private const val NAME = "name"
        private const val BANK = "bank"
        private const val LOGO = "logo"
    }

    class Builder(json: JSONObject?) {

        private var id: Int
        private var gateway: String = ""
        private var name: String = ""
        private var bank: String = ""
        private var logo: String = ""

        init {
            // optInt also converts numeric strings, so {"id":"7"} gives id 7.
            this.id = json?.optInt(ID) ?: 0
            this.gateway = json?.optString(GATEWAY) ?: ""
            this.name = json?.optString(NAME) ?: ""
            this.bank = json?.optString(BANK) ?: ""
            this.logo = json?.optString(LOGO) ?: ""
        }

        fun build(): Gateway {
            return Gateway(
                id, gateway, name, bank, logo
            )
        }

    }
}
