package com.bravolio.mplus.music.download.events

import bc.c_2

/**
 * subscribe() passes this instance to c_2.c().k and keeps no state.
 */
class DownloadPending(var songId: Int) {

    fun subscribe(){
        c_2.c().k(this)
    }
}
