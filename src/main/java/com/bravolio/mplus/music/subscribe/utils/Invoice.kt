/*
 * Models an invoice read from JSON, together with the payment gateways it offers. Builder reads
 * the scalar fields with the org.json opt getters, falling back to 0 or an empty string for a null
 * object. It then turns each element of the "gateways" array into a Gateway through
 * Gateway.Builder, and build() passes everything to a Serializable Invoice.
 */
package com.bravolio.mplus.music.subscribe.utils

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class Invoice(
    var id: Int,
    var number: String,
    var title: String,
    var desc: String,
    var price: String,
    var date: String,
    var duration: String,
    var gateway: ArrayList<Gateway> = arrayListOf(),
) :Serializable {

    companion object {
        private const val ID = "id"
        private const val NUMBER = "number"
        private const val TITLE = "title"
        private const val DESC = "description"
        private const val PRICE = "price"
        private const val DATE = "date"
        private const val DURATION = "duration"
        private const val GATEWAY = "gateways"
    }

    class Builder(json: JSONObject?) {

        private var id: Int
        private var number: String = ""
        private var title: String = ""
        private var desc: String = ""
        private var price: String = ""
        private var date: String = ""
        private var duration: String = ""
        private var gateway: ArrayList<Gateway> = arrayListOf()

        init {
            // A null json, or a "gateways" value that is missing or not an array, becomes an empty
            // JSONArray, so the loop runs zero times and the gateway list stays empty.
            val arr = json?.optJSONArray(GATEWAY) ?: JSONArray()
            this.id = json?.optInt(ID) ?: 0
            this.title = json?.optString(TITLE) ?: ""
            this.desc = json?.optString(DESC) ?: ""
            this.price = json?.optString(PRICE) ?: ""
            this.number = json?.optString(NUMBER) ?: ""
            this.duration = json?.optString(DURATION) ?: ""
            this.date = json?.optString(DATE) ?: ""

            for (i in 0..<arr.length()){
                // An element that is not an object reaches Gateway.Builder as null and still adds
                // a Gateway with id 0 and empty strings.
                this.gateway.add(
                    Gateway.Builder(arr.optJSONObject(i)).build()
                )
            }

        }

        /**
         * The builder's own list object is passed on, so two build() calls share one gateway list.
         */
        fun build(): Invoice {
            return Invoice(
                id, number, title, desc, price, date, duration, gateway
            )
        }

    }
}
