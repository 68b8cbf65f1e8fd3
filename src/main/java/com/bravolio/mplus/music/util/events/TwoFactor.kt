/*
 * Empty marker; subscribe() posts this instance on the default EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class TwoFactor {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
