/*
 * Carries no data; subscribe() posts this instance on the default EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class DataRefresh {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
