/*
 * Tests how the messaging service handles data pushes and new tokens inside Robolectric. deliver
 * builds a RemoteMessage from string pairs and calls onMessageReceived on a worker thread. The
 * tests then read the posted notification from the shadow NotificationManager, by a null tag and
 * the pushed id. The notification's content intent is replayed into MainActivity, either as a
 * fresh launch or as a new intent to the running one, and the test waits for WebViewActivity. The
 * token test checks that the token reaches DeviceInfoPreference and the next init request body.
 */
package com.bravolio.mplus.music.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.web_view.WebViewActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared by the tests, which look notifications up here by the id in the pushed data.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Hands a data message to the service as the messaging host does, off the main thread. */
    private fun deliver(service: FirebaseService, vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        // join blocks until the handler returns, so the notification is posted before deliver
        // returns.
        thread { service.onMessageReceived(RemoteMessage(bundle)) }.join()
    }

    @Test
    fun aPushMessageShowsItsNotificationAndTheTapOpensTheLink() {
        val server = AppHost.server()
        AppHost.signInMember("push1@tunebox.example", 0)
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        val link = "mmusic://q?view=webview&title=Push+news&url=https://help.example/news"
        deliver(service, "id" to "7", "title" to "New album", "body" to "Listen to it now", "badge" to "3",
            "img" to server.url() + "/images/push_ff0000_1.0.png", "link" to link)

        // The data's id "7" becomes notification id 7, looked up with a null tag.
        val shown = shadowOf(notifications).getNotification(null, 7)
        assertEquals("New album", shown.extras.getString("android.title"))
        assertEquals("Listen to it now", shown.extras.getString("android.text"))
        // The badge "3" becomes the notification's number 3.
        assertEquals(3, shown.number)
        // A non-null large icon shows the img URL was loaded into the notification.
        assertNotNull(shown.getLargeIcon())
        // savedIntent is the intent inside the PendingIntent, and its link extra holds the raw
        // link string.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.getStringExtra("link"))

        val host = AppHost.launch(MainActivity::class.java, tap)
        host.waitFor { host.top() is WebViewActivity }
        // The url query parameter of the link arrives as the web view's url extra.
        assertEquals("https://help.example/news", host.top().intent.getStringExtra("url"))
    }

    @Test
    fun theNewTokenIsSentInTheInitRequest() {
        val server = AppHost.server()
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("fcm-token-81")
        // The token shows at once in the params DeviceInfoPreference builds, before any request is
        // sent.
        assertEquals("fcm-token-81", DeviceInfoPreference.getInstance().generateParams()["fcm"])
        // Baseline count, so the wait below is for an init sent by this launch.
        val sent = server.received("init").size
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { server.received("init").size > sent }
        // The init body is JSON whose fcm field is an array, and its first item must be the token.
        assertEquals("fcm-token-81", JSONObject(server.received("init").last()).getJSONArray("fcm").getString(0))
    }

    @Test
    fun aMessageWithoutDataIsIgnoredAndATapWhileTheAppRunsOpensTheLink() {
        val server = AppHost.server()
        AppHost.signInMember("push2@tunebox.example", 0)
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // Only a message id and no data keys, so no notification may be posted.
        thread { service.onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", "1") })) }.join()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<android.view.View>(R.id.mImageViewProfile) != null } // the main tabs
        deliver(service, "id" to "8", "title" to "Terms", "body" to "Updated", "link" to "mmusic://q?view=webview&title=Terms&url=" + server.url() + "/terms")
        // Hands the tap's intent to the already running bottom activity as a new intent, instead
        // of launching again.
        host.stack[0].newIntent(shadowOf(shadowOf(notifications).getNotification(null, 8).contentIntent).savedIntent)
        host.waitFor { host.top() is WebViewActivity }
        assertEquals("Terms", host.top().intent.getStringExtra("title"))
    }
}
