package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

/** Asks the main screen to open a deep link (`mmusic://q?view=…`); MainActivity routes it. */
class LaunchDeepLink(var link: String?) {
    /**
     * Posts to the default bus; nothing happens unless a subscriber is registered.
     */
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
