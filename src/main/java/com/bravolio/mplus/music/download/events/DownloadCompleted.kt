package com.bravolio.mplus.music.download.events

import bc.c_2

/**
 * subscribe() only passes this instance to c_2.c().k; it holds no other logic.
 */
class DownloadCompleted(var songId: Int) {

    fun subscribe(){
        c_2.c().k(this)
    }
}
