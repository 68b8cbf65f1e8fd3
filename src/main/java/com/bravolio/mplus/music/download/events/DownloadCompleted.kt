package com.bravolio.mplus.music.download.events

import org.greenrobot.eventbus.EventBus

/**
 * subscribe() only passes this instance to EventBus.getDefault().post; it holds no other logic.
 */
class DownloadCompleted(var songId: Int) {

    fun subscribe(){
        EventBus.getDefault().post(this)
    }
}
