package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class UserUpdated(val logout: Boolean) {
    /**
     * Posts this instance; logout tells receivers whether the user was logged out.
     */
    fun subscribe() {
        EventHub.getDefault().post(this)
    }
}
