package com.bravolio.mplus.music.download.events

import bc.c_2

/**
 * songId is nullable here, unlike the other download events.
 */
class DownloadFailed(var songId: Int?) {

    fun subscribe(){
        c_2.c().k(this)
    }
}
