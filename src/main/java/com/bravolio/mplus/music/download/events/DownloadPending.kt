package com.bravolio.mplus.music.download.events

import org.greenrobot.eventbus.EventBus

/**
 * subscribe() passes this instance to EventBus.getDefault().post and keeps no state.
 */
class DownloadPending(var songId: Int) {

    fun subscribe(){
        EventBus.getDefault().post(this)
    }
}
