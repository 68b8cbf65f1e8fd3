/*
 * Exercises the music playback service end to end under Robolectric, through the app's activities
 * and the media controllers they hold. Three of the four tests set up a member with user(), open a
 * screen by deep link through start, and then send commands on an activity or controller. After
 * each command they wait for the controller's playback state or metadata title to change. Song
 * endings are reached by advancing the main looper's clock with play, so nothing waits in real
 * time. Side effects are read back from the notification manager's shadow, from MediaStorage, and
 * from text files in the app's files directory.
 */
package com.bravolio.mplus.music.audio_service

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bravolio.mplus.music.R
import android.view.View
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.asynctask.OfflineListen
import com.bravolio.mplus.music.download.DownloadSteps
import com.bravolio.mplus.music.util.AudioFile
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Must run before any screen starts. A subscribed member is signed in with 30 and an
     * unsubscribed one with 0, and playableMedia(60_000) is set up for either kind.
     */
    private fun user(email: String, subscribed: Boolean) {
        AppHost.signInMember(email, if (subscribed) 30 else 0)
        AppHost.playableMedia(60_000)
    }

    /** Starts the app on [link] and waits until [shown] holds for the screen on top. */
    private fun start(link: String, shown: (AppHost) -> Boolean): AppHost {
        // The deep link reaches MainActivity as an ACTION_VIEW intent, and the caller's predicate
        // decides when the routed screen has arrived.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        host.waitFor { shown(host) }
        return host
    }

    /**
     * Gives null instead of throwing while the controller has no metadata yet, so waits can poll
     * it before a track loads.
     */
    private fun title(controller: MediaControllerCompat) = controller.metadata?.description?.title?.toString()

    /** Plays the looper's clock on by [seconds] (track time under Robolectric). */
    private fun play(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun subscribedUserPlaysAnAlbumAndMovesOnAtTheEnd() {
        user("service-album@tunebox.example", subscribed = true)
        val host = start("mmusic://q?view=detail&type=albums&id=1") { it.top() is AlbumDetailsActivity && it.texts().contains("Morning Sun") }
        // single() fails the test unless the details activity hosts exactly one fragment, and that
        // fragment must be a MediaFragment.
        val album = (host.top() as AlbumDetailsActivity).supportFragmentManager.fragments.single() as MediaFragment
        album.requireView().findViewById<View>(R.id.mTextViewPlay).performClick()
        // Uses safe calls because mMediaController may still be null just after the click.
        host.waitFor { album.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val controller = album.mMediaController!!
        assertEquals("Morning Sun", title(controller))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var notification = notifications.getNotification(MediaNotification.NOTIFICATION_ID)
        assertEquals("Morning Sun", shadowOf(notification).contentTitle)
        // While playing, the actions must be previous, pause and next, in that order, compared by
        // their localized labels.
        assertEquals(
            listOf(app.getString(R.string.label_previous), app.getString(R.string.label_pause), app.getString(R.string.label_next)),
            notification.actions.map { it.title.toString() }
        )

        // 61 seconds of looper time carries playback past the end of the first song, and the
        // service is expected to move on and keep playing.
        play(61)
        assertEquals("Paper Boats", title(controller))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        notification = notifications.getNotification(MediaNotification.NOTIFICATION_ID)
        assertEquals("Paper Boats", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped in the notification's content PendingIntent, so the
        // tap target can be checked without firing it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PlayerActivity::class.java.name, tap.component?.className)
        assertEquals("5a1c0e2e-0002-4a00-9000-000000000002", tap.getStringExtra(app.getString(R.string.key_song_uuid)))

        // The finished song's listen is recorded as ended by itself.
        val listens = File(app.filesDir, "listen_log.txt").readLines()
        // Both strings must appear on the same line, so an auto listen logged for some other song
        // would not satisfy this.
        assertTrue(listens.any { it.contains("5a1c0e2e-0001-4a00-9000-000000000001") && it.contains("\"mode\":\"auto\"") })
    }

    @Test
    fun withoutSubscriptionTheMixIsRefusedAndTheRadioPlays() {
        user("service-free@tunebox.example", subscribed = false)
        val host = start("mmusic://q?view=player&type=mixes&id=1") { it.top() is SubscribeActivity }
        // Each stack entry is dereferenced with get(), and exactly one PlayerActivity must be
        // found beneath the subscribe screen.
        val player = host.stack.map { it.get() }.filterIsInstance<PlayerActivity>().single()
        // Passes as well when the controller or its state is still null, so any outcome that is
        // not playing is accepted.
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING, player.mMediaController?.playbackState?.state)

        (host.stack[0].get() as MainActivity).launchDeepLink("mmusic://q?view=player&type=radios&id=1")
        host.waitFor { (host.top() as? RadioPlayerActivity)?.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val radio = host.top() as RadioPlayerActivity
        // After the radio starts, the type stored in MediaStorage must read radio.
        assertEquals("radio", MediaStorage.getInstance().type())
        assertEquals(PlaybackStateCompat.STATE_PLAYING, radio.mMediaController!!.playbackState.state)
        assertEquals("M+ Radio", title(radio.mMediaController!!))
    }

    @Test
    fun queueRulesForPreviousNextRepeatOneAndQueueItems() {
        user("service-rules@tunebox.example", subscribed = true)
        // Waits only for metadata, not for a playing state, because the steps below need a loaded
        // queue and nothing more.
        val host = start("mmusic://q?view=player&type=mixes&id=1") { (it.top() as? PlayerActivity)?.mMediaController?.metadata != null }
        val activity = host.top() as BaseMediaActivity
        val controller = activity.mMediaController!!
        // Used after commands with no title change to wait on, such as previous on the first song
        // or switching repeat mode.
        fun settle() = host.settle(200)

        // Previous on the first song stays on it.
        activity.skipToPrev(); settle()
        assertEquals("Morning Sun", title(controller))
        // Next past the last song wraps to the first.
        activity.skipToQueueItem(4); host.waitFor { title(controller) == "Slow Tram" }
        activity.skipToNext(); host.waitFor { title(controller) == "Morning Sun" }

        // Repeat one plays the same song again at its end; back to none, the end moves on.
        activity.setRepeat(PlaybackStateCompat.REPEAT_MODE_ONE); settle()
        // With repeat one set, the same 61 seconds that moved playback on in the album test must
        // leave the title unchanged.
        play(61)
        assertEquals("Morning Sun", title(controller))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        activity.setRepeat(PlaybackStateCompat.REPEAT_MODE_NONE); settle()
        play(61)
        assertEquals("Paper Boats", title(controller))

        // Pause keeps the song and play resumes it; the multi-select screen's delete (no extras)
        // reloads the queue from the first song without stopping the service.
        activity.pause(); host.waitFor { controller.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        activity.play(); host.waitFor { controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("Paper Boats", title(controller))
        // Sends the delete action with null extras, then waits until the stored playing position
        // is back at 0.
        activity.sendCustomAction(app.getString(R.string.key_action_item_delete), null); host.waitFor { MediaStorage.getInstance().playingPosition() == 0 }
    }

    @Test
    fun aDownloadedSongPlaysFromItsFileAndItsListenIsKeptForTheUpload() {
        val highway = "5a1c0e2e-0005-4a00-9000-000000000005"
        // Media is prepared directly because this test signs in through DownloadSteps.start, which
        // takes the email and 30, instead of user().
        AppHost.playableMedia(60_000)
        val host = DownloadSteps.start("service-offline@tunebox.example", 30)
        DownloadSteps.download(host, 0)
        // The song's audio file must exist before the downloads screen is opened.
        host.waitFor { AudioFile.getInstance().exist(highway) }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top().findViewById<View>(R.id.mLinearLayoutDownloads) != null }
        host.top().findViewById<View>(R.id.mLinearLayoutDownloads).performClick()
        // A lambda rather than a value, so every call searches the activity currently on top.
        val list = { host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView) }
        // Treats a missing list as zero children until the downloads fragment has drawn its rows.
        host.waitFor { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()
        val main = host.top() as MainActivity
        host.waitFor { main.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        main.stop()
        val counts = File(app.filesDir, "listen_count.txt")
        // After stop, the count file must hold exactly one line, the downloaded song's UUID, so a
        // duplicated or missing entry fails.
        host.waitFor { counts.exists() && counts.readLines() == listOf(highway) }

        OfflineListen(app).executeOnExecutor()
        // Passes once AppHost's server has received a listens request that mentions the song.
        host.waitFor { AppHost.server().received("listens").any { it.contains(highway) } }
    }
}
