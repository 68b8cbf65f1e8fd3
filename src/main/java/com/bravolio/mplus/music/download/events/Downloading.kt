/*
 * Posts the song id and progress value on the default EventBus.
 */
package com.bravolio.mplus.music.download.events

import org.greenrobot.eventbus.EventBus

class Downloading(var songId: Int, var progress: Int) {

    fun subscribe(){
        EventBus.getDefault().post(this)
    }
}
