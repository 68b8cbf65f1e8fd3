/*
 * Posts an error message and code on the default EventBus; Builder derives both from an ANError.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

import com.androidnetworking.error.ANError

class Report(
    var message: String? = "",
    var errorCode: Int?
) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }

    class Builder(e: ANError?) {
        private var message: String? = ""
        private var code: Int? = 0

        /**
         * Codes 0, 422, 403, 401 and 500 get fixed text, and any other code gets generic text. For
         * example, Builder(null).build() gives the generic text with a null code.
         */
        init {
            code = e?.errorCode
            when (e?.errorCode) {
                0 -> this.message = "сүлжээгүй байна 0"
                422 -> this.message = "утга буруу 422"
                403 -> this.message = "forbidden 403"
                401 -> this.message = "нэвтрэх шаардлагатай 401"
                500 -> this.message = "сэрвэрийн алдаа 500"
                else -> this.message = "Алдаа"
            }

        }

        fun build(): Report {
            return Report(message, code)
        }
    }
}
