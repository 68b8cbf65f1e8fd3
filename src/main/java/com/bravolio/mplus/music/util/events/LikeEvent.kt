package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class LikeEvent(
    val isLiked: Boolean?,
    val songId: Int?
) {

    /**
     * Both fields are nullable, so receivers must handle a missing song id or like state.
     */
    fun subscribe() {
        EventHub.getDefault().post(this)
    }
}
