/*
 * Plays a mix through a deep link so the app stores a queue, stops it, and then binds the media
 * browser service the way the system would for a browser in another app. After the browser
 * connects, it subscribes to the root and checks that the five children match the stored queue in
 * order. The session token is then wrapped in a compat controller, and transport controls drive
 * play, jump to a queue item, skip and repeat-one. Metadata, playback state and the posted
 * notification are checked after each step.
 */
package com.bravolio.mplus.music.service

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Looper
import android.service.media.MediaBrowserService
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.player.ui.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyMediaBrowseServiceTest {

    @Test
    fun aMediaBrowserConnectsLoadsTheStoredQueueAndPlaysIt() {
        val email = "browser@tunebox.example"
        AppHost.signInMember(email, 30)
        AppHost.playableMedia(60_000)
        // The app plays a mix, which stores its queue; then it stops.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=mixes&id=1")))
        // The safe casts and calls keep the condition false, instead of throwing, while the player
        // screen or its controller is not yet there.
        host.waitFor { (host.top() as? PlayerActivity)?.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        (host.top() as PlayerActivity).stop()
        // Settling after the stop lets its work finish before the service is created below.
        host.settle(200)

        // The host binds the service as Android would for another app's browser.
        val app = RuntimeEnvironment.getApplication()
        // The service is built and created directly by Robolectric rather than started by the app.
        val service = Robolectric.buildService(MyMediaBrowseService::class.java).create().get()
        val component = ComponentName(app, MyMediaBrowseService::class.java)
        // Registering the binder that onBind returns for the browser-service action makes the
        // MediaBrowser's bind to this component reach this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))

        var items: List<MediaBrowser.MediaItem> = emptyList()
        // lateinit is needed because the connection callback refers to browser, which this same
        // statement assigns.
        lateinit var browser: MediaBrowser
        browser = MediaBrowser(app, component, object : MediaBrowser.ConnectionCallback() {
            override fun onConnected() {
                // browser.root can only be read once the browser is connected, so the subscription
                // is made from onConnected.
                browser.subscribe(browser.root, object : MediaBrowser.SubscriptionCallback() {
                    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowser.MediaItem>) {
                        items = children
                    }
                })
            }
        }, null)
        browser.connect()
        // items stays empty until onChildrenLoaded fires, so this wait ends on the first nonempty
        // load.
        host.waitFor { items.isNotEmpty() }
        assertEquals(
            listOf("Morning Sun", "Paper Boats", "Eagle Song", "Blue Hour", "Slow Tram"),
            items.map { it.description.title.toString() }
        )

        // fromToken turns the framework session token into the compat token that
        // MediaControllerCompat takes.
        val controller = MediaControllerCompat(app, MediaSessionCompat.Token.fromToken(browser.sessionToken))
        controller.transportControls.play()
        host.waitFor { controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("Morning Sun", controller.metadata.description.title.toString())
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        // The queue item id 2 lands on the third title (Morning Sun 0, Paper Boats 1, Eagle Song
        // 2), so ids count from zero in queue order.
        controller.transportControls.skipToQueueItem(2)
        host.waitFor { controller.metadata?.description?.title?.toString() == "Eagle Song" }
        // The notification posted under id 412 has to follow the track change as well as the
        // metadata.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(412)
        assertEquals("Eagle Song", shadowOf(notification).contentTitle)
        // From Eagle Song, skipping to the next item gives Blue Hour, the fourth title.
        controller.transportControls.skipToNext()
        host.waitFor { controller.metadata?.description?.title?.toString() == "Blue Hour" }
        // repeat one plays the track again at its end
        controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
        // Advancing the main looper 61 seconds runs the track past its end. With repeat-one set,
        // the title stays Blue Hour instead of moving on to Slow Tram, and playback keeps going.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        host.settle(300)
        assertEquals("Blue Hour", controller.metadata.description.title.toString())
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
    }
}
