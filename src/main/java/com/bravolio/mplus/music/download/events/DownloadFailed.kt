/*
 * Posts itself on the default EventBus; songId may be null.
 */
package com.bravolio.mplus.music.download.events

import org.greenrobot.eventbus.EventBus

class DownloadFailed(var songId: Int?) {

    fun subscribe(){
        EventBus.getDefault().post(this)
    }
}
