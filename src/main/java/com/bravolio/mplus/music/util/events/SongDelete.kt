/*
 * subscribe() posts the nullable id and uuid on the default EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class SongDelete(
    val id: Int?,
    val uuid: String?
) {
    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
