package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class SocialConnect(
    val isConnected: Boolean
) {
    /**
     * Posts this instance to the default hub with the connection state.
     */
    fun subscribe() {
        EventHub.getDefault().post(this)
    }
}
