package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class TwoFactor {
    /**
     * Posts this instance to the default hub; the event carries no data.
     */
    fun subscribe() {
        EventHub.getDefault().post(this)
    }
}
