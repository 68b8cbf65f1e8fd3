package com.bravolio.mplus.music.radio

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.skyfishjy.library.RippleBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class RadioPlayerTest {

    /**
     * Counts every track-list request for the mmusic channel made so far.
     */
    private fun polls() = AppHost.server().requests().count { it.contains("radio-channels/mmusic/tracks") }

    @Test
    fun theRadioFromItsLinkPlaysWithoutASubscription() {
        // Zero days, so the playback below proves the radio needs no subscription.
        AppHost.signInMember("radio-open@tunebox.example", 0)
        // Every stream reports 600,000 ms with no preparation delay, so the channel prepares at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=radios&id=mmusic")))
        host.waitFor { host.top() is RadioPlayerActivity }
        val radio = host.top() as RadioPlayerActivity
        val ripple = radio.findViewById<RippleBackground>(R.id.mRippleBackground)
        host.waitFor { ripple.isRippleAnimationRunning && radio.findViewById<RecyclerView>(R.id.mRecyclerViewShow).adapter?.itemCount == 4
            && radio.findViewById<RecyclerView>(R.id.mRecyclerViewSong).adapter?.itemCount == 5 }

        // the channel plays (the radio is free of the subscription gate), with the ripple
        assertEquals("radio", MediaStorage.getInstance().type())
        assertEquals("radio-mmusic", MediaStorage.getInstance().playingSongId())
        assertTrue(ripple.isRippleAnimationRunning)
        assertTrue(radio.findViewById<View>(R.id.mImageViewPlay).isSelected)

        // the show schedule (the current show first, then the next three) and the live tracks
        assertEquals(4, radio.findViewById<RecyclerView>(R.id.mRecyclerViewShow).adapter!!.itemCount)
        assertTrue(host.texts().any { it in listOf("Morning Show", "Midday Hits", "Drive Time", "Night Jazz") })
        assertEquals(5, radio.findViewById<RecyclerView>(R.id.mRecyclerViewSong).adapter!!.itemCount)

        // the track list is asked again when the server's delay is over (at most 7 s here)
        val before = polls()
        host.waitFor { polls() > before }

        radio.findViewById<View>(R.id.mImageViewPlay).performClick()
        host.waitFor { !ripple.isRippleAnimationRunning && !radio.findViewById<View>(R.id.mImageViewPlay).isSelected }

        // closed: back at the start, and the polling stops
        radio.findViewById<View>(R.id.mImageViewClose).performClick()
        host.waitFor { host.top() is MainActivity }
        // The count is taken after closing, and 2 s later it must not have grown.
        val after = polls()
        host.settle(2000)
        assertEquals(after, polls())
    }

    @Test
    fun anUnknownChannelCloses() {
        AppHost.signInMember("radio-none@tunebox.example", 0)
        // Opening an unknown channel starts its track request; the failure must close the screen
        // back to MainActivity.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=radios&id=nosuch")))
        // the screen opened, its track list failed, and it closed
        host.waitFor { AppHost.server().requests().any { it.contains("radio-channels/nosuch/tracks") } && host.top() is MainActivity }
    }
}
