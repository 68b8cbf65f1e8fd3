package com.bravolio.mplus.music.download.events

import bc.c_2

/**
 * progress is posted as given; MyNotification sends values on a 0..100 scale.
 */
class Downloading(var songId: Int, var progress: Int) {

    fun subscribe(){
        c_2.c().k(this)
    }
}
