package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class SongDelete(
    val id: Int?,
    val uuid: String?
) {
    /**
     * Id and uuid are both nullable; receivers must handle either being absent.
     */
    fun subscribe() {
        EventHub.getDefault().post(this)
    }
}
