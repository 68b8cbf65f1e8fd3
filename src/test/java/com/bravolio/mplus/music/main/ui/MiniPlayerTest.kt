/*
 * Drives the app under Robolectric from a deep link that starts a mix playing, then checks the
 * bottom mini player on the main screen. It covers the bar's title, artist, play state, seek bar
 * range and buffering, its play/pause and next buttons, and tapping it to reopen the player for
 * the current song. The test then plays a radio channel the same way and checks that the bar now
 * reopens the radio player. Each step waits in host.waitFor until the UI or the media controller
 * reaches the expected state, because playback and screen changes happen asynchronously.
 */
package com.bravolio.mplus.music.main.ui

import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.player.events.MediaBuffering
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {

    @Test
    fun miniPlayerShowsThePlayingSongAndOpensItsPlayer() {
        val email = "mini-player@tunebox.example"
        // The member and the playable media must be set up before launch, because the deep link
        // starts playback as soon as MainActivity opens.
        AppHost.signInMember(email, 30)
        AppHost.playableMedia(60_000)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=mixes&id=1")))
        // the player's buttons work once the song's details have come
        host.waitFor { (host.top() as? PlayerActivity)?.let { it.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && it.findViewById<View>(R.id.mImageButtonBack).hasOnClickListeners() } == true }
        host.top().findViewById<View>(R.id.mImageButtonBack).performClick()
        host.waitFor { host.top() is MainActivity && host.top().findViewById<TextView>(R.id.playerTitleTextView)?.text?.toString() == "Morning Sun" }
        val main = host.top() as MainActivity
        fun <T : View> view(id: Int) = main.findViewById<T>(id)
        fun text(id: Int) = view<TextView>(id).text.toString()

        assertEquals(View.VISIBLE, view<View>(R.id.mBottomPlayer).visibility)
        assertEquals("Morning Sun", text(R.id.playerTitleTextView))
        assertEquals("Nomin Sky", text(R.id.artistTextView))
        assertTrue(view<View>(R.id.playAnimation).isSelected)
        assertEquals(5000, view<SeekBar>(R.id.mMediaSeekBar).max)
        // A buffering event of 40 is expected to show as a secondary progress of 2000, which is 40
        // percent of the bar's max of 5000.
        MediaBuffering(40).subscribe()
        host.waitFor { view<SeekBar>(R.id.mMediaSeekBar).secondaryProgress == 2000 }

        view<View>(R.id.playAnimation).performClick()
        // Pausing is checked on both the controller's state and the button's selected flag, so the
        // icon has to follow the session.
        host.waitFor { main.mMediaController!!.playbackState.state == PlaybackStateCompat.STATE_PAUSED && !view<View>(R.id.playAnimation).isSelected }
        view<View>(R.id.playAnimation).performClick()
        host.waitFor { view<View>(R.id.playAnimation).isSelected }
        view<View>(R.id.mImageViewNext).performClick()
        host.waitFor { text(R.id.playerTitleTextView) == "Paper Boats" }

        view<View>(R.id.mBottomPlayer).performClick()
        host.waitFor { host.top() is PlayerActivity }
        // After Next, the player opened from the bar must carry the second song's uuid in the
        // key_song_uuid extra.
        assertEquals("5a1c0e2e-0002-4a00-9000-000000000002", host.top().intent.getStringExtra(main.getString(R.string.key_song_uuid)))

        // While the radio plays, the bar opens the radio's player.
        host.top().finish()
        host.waitFor { host.top() is MainActivity }
        // The link is launched from the existing MainActivity, so the radio player opens on top of
        // that same main screen.
        main.launchDeepLink("mmusic://q?view=player&type=radios&id=1")
        host.waitFor { (host.top() as? RadioPlayerActivity)?.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        host.top().finish()
        // Once the radio player closes, the bar's title must switch from the song to the radio's
        // name.
        host.waitFor { host.top() is MainActivity && text(R.id.playerTitleTextView) == "M+ Radio" }
        view<View>(R.id.mBottomPlayer).performClick()
        host.waitFor { host.top() is RadioPlayerActivity }
        // opened by the uuid it plays under, the channel loads its tracks and keeps playing
        host.waitFor { host.top().findViewById<RecyclerView>(R.id.mRecyclerViewSong)?.adapter?.itemCount == 5 }
        assertTrue(host.top().findViewById<View>(R.id.mImageViewPlay).isSelected)
    }
}
