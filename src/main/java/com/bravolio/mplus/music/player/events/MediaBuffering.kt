package com.bravolio.mplus.music.player.events

import org.greenrobot.eventbus.EventBus

/** How much of the playing stream is buffered, 0..100; the player's adapter posts it. */
class MediaBuffering(val percent: Int) {
    /**
     * Posts this event on the default EventBus, so subscribers receive percent. It registers
     * nothing.
     */
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
