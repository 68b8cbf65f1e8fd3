/*
 * subscribe() posts this connection state on the default EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class SocialConnect(
    val isConnected: Boolean
) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
