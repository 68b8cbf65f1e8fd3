package com.bravolio.mplus.music.song

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.song.activity.SongsActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SongsActivityTest {

    @Test
    fun anArtistsTopSongs() {
        AppHost.signInMember("top-songs@tunebox.example", 30)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=artists&id=3")))
        host.settle(2500)
        println("TOP " + host.top() + host.texts())
        host.click("Шилдэг дуунууд")
        host.settle(1200)
        val songs = host.top() as SongsActivity
        println("TOP " + host.top() + host.texts())
        songs.findViewById<View>(R.id.mLayoutPlay).performClick()
        host.settle(1500)
        println("PLAY " + MediaStorage.getInstance().type() + " " + MediaStorage.getInstance().playlist().length() + " " + MediaStorage.getInstance().playingSongId())
        println("TOP " + host.top() + host.texts())
        shadowOf(songs).clickMenuItem(R.id.download)
        host.settle(600)
        println("TOP " + host.top() + host.texts())
    }
}
