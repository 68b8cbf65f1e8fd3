/*
 * subscribe() posts the nullable like state and song id on EventBus.
 */
package com.bravolio.mplus.music.util.events

import org.greenrobot.eventbus.EventBus

class LikeEvent(
    val isLiked: Boolean?,
    val songId: Int?
) {

    fun subscribe() {
        EventBus.getDefault().post(this)
    }
}
