/*
 * Tests an artist's top-songs screen, reached by opening the artist from a deep link and tapping
 * its top-songs label. topSongs signs in a member for the given number of days and gives every
 * media player a fixed duration. The tests check that play and row taps write the playing id, type
 * and queue into MediaStorage, that the download menu opens multi-selection with both songs, and
 * that shuffle turns on while repeat-one is set. They also check that a member with zero days is
 * sent to the subscription screen by both download and shuffle.
 */
package com.bravolio.mplus.music.song

import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.song.activity.SongsActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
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

    /** The artist's screen from its link at the start, then its top songs. */
    private fun topSongs(email: String, days: Int): AppHost {
        AppHost.signInMember(email, days)
        // Every data source reports a 600,000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=artists&id=3")))
        host.waitFor("Шилдэг дуунууд")
        host.click("Шилдэг дуунууд")
        host.waitFor { host.top() is SongsActivity && host.texts().containsAll(listOf("Eagle Song", "River Crossing")) }
        return host
    }

    @Test
    fun anArtistsTopSongsPlayAndDownload() {
        val host = topSongs("top-songs@tunebox.example", 30)
        val songs = host.top()

        host.click(songs.getString(R.string.label_play))
        // The wait also needs the mini player to be visible, since playback starting and the
        // player showing are separate steps.
        host.waitFor { MediaStorage.getInstance().playingSongId() == "5a1c0e2e-0008-4a00-9000-000000000008" && songs.findViewById<View>(R.id.mPlayer).visibility == View.VISIBLE }
        assertEquals("artist", MediaStorage.getInstance().type())
        // The stored queue holds both top songs, with the type "artist".
        assertEquals(2, MediaStorage.getInstance().playlist().length())
        assertEquals("5a1c0e2e-0008-4a00-9000-000000000008", MediaStorage.getInstance().playingSongId())
        assertEquals(View.VISIBLE, songs.findViewById<View>(R.id.mPlayer).visibility)

        host.click("River Crossing")
        host.waitFor { MediaStorage.getInstance().playingSongId() == "5a1c0e2e-0009-4a00-9000-000000000009" }

        // clickMenuItem fires the options item directly, without opening the menu.
        shadowOf(songs).clickMenuItem(R.id.download)
        host.waitFor { host.top() is MultiSelectionActivity && host.texts().containsAll(listOf("Eagle Song", "River Crossing")) }
    }

    @Test
    fun shuffleTurnsOnWhileASongRepeats() {
        val host = topSongs("top-songs-repeat@tunebox.example", 30)
        val songs = host.top() as SongsActivity
        // The controller connects some time after the screen opens. The repeat mode is set once
        // the controller exists, and then confirmed through it.
        host.waitFor { songs.mMediaController != null }
        songs.setRepeat(PlaybackStateCompat.REPEAT_MODE_ONE)
        host.waitFor { songs.mMediaController?.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE }

        host.click("Холих")
        // Shuffle reaches SHUFFLE_MODE_ALL even though repeat-one is still set.
        host.waitFor { songs.mMediaController?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL }
    }

    @Test
    fun withoutASubscriptionShuffleAndDownloadLeadToThePlans() {
        // Zero days gives a member without a subscription.
        val host = topSongs("top-songs-free@tunebox.example", 0)
        val songs = host.top()

        shadowOf(songs).clickMenuItem(R.id.download)
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is SongsActivity }

        host.click("Холих")
        host.waitFor { host.top() is SubscribeActivity }
        // Being stopped by the gate leaves the stored queue type as "artist".
        assertEquals("artist", MediaStorage.getInstance().type())
    }
}
