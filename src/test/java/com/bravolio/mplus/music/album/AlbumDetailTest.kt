package com.bravolio.mplus.music.album

import android.content.Intent
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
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
class AlbumDetailTest {
    @Test
    fun albumFromTheFeedBanner() {
        val email = "album-open@tunebox.example"
        val server = AppHost.server()
        AppHost.signInMember(email, 30)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.settle(2500)
        host.click("New album: City Lights")
        host.settle(1500)
        val album = host.top() as AlbumDetailsActivity
        println("TEXTS " + host.texts())
        assertTrue(host.texts().containsAll(listOf("City Lights", "Nomin Sky", "Second album.", "Neon Rain")))

        album.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(500)
        assertEquals(listOf("2"), server.likes(email, "albums"))
        album.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(500)
        assertEquals(listOf<String>(), server.likes(email, "albums"))

        shadowOf(album).clickMenuItem(R.id.menuShare)
        val share = shadowOf(album).nextStartedActivity
        println("SHARE " + share + " " + share?.extras)

        album.findViewById<View>(R.id.mTextViewPlay).performClick()
        host.settle(1000)
        println("PLAY " + MediaStorage.getInstance().type() + " " + MediaStorage.getInstance().playlist().length() + " " + MediaStorage.getInstance().playingSongId())

        album.findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.settle(1000)
        println("TOP " + host.top() + " " + host.texts())
    }
}
