/*
 * EventBus event with a name and an optional query. subscribe posts this event on the default bus.
 */
package com.bravolio.mplus.music.search.util

import org.greenrobot.eventbus.EventBus

class OnFragment(
    val name : String,
    val query : String?
) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
