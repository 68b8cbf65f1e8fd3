/*
 * EventBus event carrying an optional query. subscribe posts this event on the default bus.
 */
package com.bravolio.mplus.music.search.util

import org.greenrobot.eventbus.EventBus

class OnSearch (
     val query : String?
) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
