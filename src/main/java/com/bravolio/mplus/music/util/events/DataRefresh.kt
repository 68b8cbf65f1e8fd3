package com.bravolio.mplus.music.util.events

import eventhub.EventHub

class DataRefresh {
    fun subscribe() {
        // Posts this instance to the default hub despite the name; receivers get the object
        // itself.
        EventHub.getDefault().post(this)
    }
}
