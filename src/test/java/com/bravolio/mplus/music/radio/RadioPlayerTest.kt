package com.bravolio.mplus.music.radio

import android.content.Intent
import android.net.Uri
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.skyfishjy.library.RippleBackground
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class RadioPlayerTest {

    @Test
    fun theRadioFromItsLink() {
        AppHost.signInMember("radio-open@tunebox.example", 0)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=radios&id=mmusic")))
        host.settle(3000)
        println("TOP " + host.top() + host.texts())
        println("PLAY " + MediaStorage.getInstance().type() + " " + MediaStorage.getInstance().playingSongId() + " " + host.top().findViewById<RippleBackground>(R.id.mRippleBackground)?.isRippleAnimationRunning)
        for (i in 0 until 16) { host.settle(500); println("TOP N " + android.os.SystemClock.uptimeMillis() + " " + System.currentTimeMillis() % 100000 + " " + AppHost.server().requests().count { it.contains("tracks") }) }
        println("TOP " + host.top() + host.texts())
    }
}
