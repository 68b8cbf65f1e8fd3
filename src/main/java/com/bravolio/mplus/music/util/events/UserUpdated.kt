/*
 * subscribe() posts this event, with its logout flag, on the default EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class UserUpdated(val logout: Boolean) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
