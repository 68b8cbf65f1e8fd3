/*
 * Holds one radio show's id, name, queue label, and raw and preformatted start and end times,
 * built from a JSON object through Builder. Builder reads each field once when it is constructed,
 * and build passes those values to a new RadioShow.
 */
package com.bravolio.mplus.music.radio.util

import org.json.JSONObject

class RadioShow(
    var id: Int,
    var name: String,
    var queue: String,
    var startTime: String,
    var endTime: String,
    var formattedStartTime: String,
    var formattedEndTime: String
) {
    companion object {
        private const val ID = "instance_id"
        private const val NAME = "name"
        private const val QUEUE = "queue"
        private const val START_TIME = "start_time"
        private const val END_TIME = "end_time"
        private const val FORMATTED_START_TIME = "formatted_start_time"
        private const val FORMATTED_END_TIME = "formatted_end_time"
    }

    class Builder(json: JSONObject?) {
        /**
         * The id comes from the "instance_id" key. org.json's optInt and optString give 0 and ""
         * for missing keys, and a null json gives the same defaults, so build always returns a
         * show.
         */
        private var id = json?.optInt(ID) ?: 0
        private var name = json?.optString(NAME) ?: ""
        private var queue = json?.optString(QUEUE) ?: ""
        private var startTime = json?.optString(START_TIME) ?: ""
        private var endTime = json?.optString(END_TIME) ?: ""
        private var formattedStartTime = json?.optString(FORMATTED_START_TIME) ?: ""
        private var formattedEndTime = json?.optString(FORMATTED_END_TIME) ?: ""

        fun build(): RadioShow {
            return RadioShow(
                id,
                name,
                queue,
                startTime,
                endTime,
                formattedStartTime,
                formattedEndTime
            )
        }
    }
}
