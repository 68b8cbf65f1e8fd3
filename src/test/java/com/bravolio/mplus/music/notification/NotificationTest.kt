/*
 * Covers the bell on the feed: the unread mark, the notification list it opens, and marking
 * notifications read. These are checked against the fake server's unread count and request log.
 * feed waits until the mark is visible, so each test starts with unread notifications, and
 * openBell waits for a known notification to appear. push builds FirebaseService through
 * Robolectric and hands it a RemoteMessage made from a Bundle. The tall screen qualifier lets more
 * list rows be laid out at once, which matters because the tests read and click rows through the
 * laid-out children.
 */
package com.bravolio.mplus.music.notification

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.firebase.FirebaseService
import com.bravolio.mplus.music.main.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

/** The feed's bell: the unread mark, the notification list, marking read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NotificationTest {

    /**
     * The helpers and both tests share this one fake server.
     */
    private val server = AppHost.server()

    private fun feed(email: String): AppHost {
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.ImageViewUnread)?.visibility == View.VISIBLE }
        return host
    }

    private fun AppHost.mark() = top().findViewById<View>(R.id.ImageViewUnread).visibility

    private fun AppHost.openBell() {
        top().findViewById<View>(R.id.mImageViewNotification).performClick()
        waitFor("Welcome to M+ Music")
    }

    /** A push message as Firebase hands it to the app. */
    private fun push(id: Int) {
        val data = Bundle().apply {
            putString("id", id.toString())
            putString("title", "New")
            putString("body", "Something new")
            putString("link", "mmusic://q?view=home")
        }
        // A new service instance is created for each push, and onMessageReceived is called on it
        // directly.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(data))
    }

    @Test
    fun bellShowsTheMarkAndTheListAndATapMarksTheNotificationReadAndOpensItsLink() {
        val email = "bell-read@tunebox.example"
        val host = feed(email)
        val unread = server.unreadNotifications(email)
        assertTrue(unread > 0)
        assertEquals(View.VISIBLE, host.mark())

        host.openBell()
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome to M+ Music", "New album", "City Lights by Nomin Sky is out.", "Radio")))
        host.click("New album")
        // The album screen's start is read from the shadow's queue of started intents, and its id
        // extra must be 2.
        val album = shadowOf(host.top()).nextStartedActivity
        assertEquals(AlbumDetailsActivity::class.java.name, album.component!!.className)
        assertEquals(2, album.getIntExtra("id", 0))
        // Opening one notification must lower the server's unread count by exactly one.
        host.waitFor { server.unreadNotifications(email) == unread - 1 }
        // These are lambdas so the fragment, the list and the row are looked up fresh on each
        // wait, since the list can be redrawn.
        val list = { (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent)!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView) }
        val title = { (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.mTextViewTitle) }.first { it.text == "New album" } }
        host.waitFor { title().typeface?.style ?: Typeface.NORMAL == Typeface.NORMAL } // the row is drawn again as read

        // a read one is not marked again
        val marks = server.requests().count { it == "PUT /api/pns/notifications/2" }
        host.click("New album")
        // Takes the started intent off the queue so it can't be mistaken for a later start.
        shadowOf(host.top()).nextStartedActivity
        host.settle(300)
        assertEquals(marks, server.requests().count { it == "PUT /api/pns/notifications/2" })
        // past one page, each notification shows once
        repeat(27 - list().adapter!!.itemCount) { server.addNotification("Note $it", "More news.", "mmusic://q?view=home") }
        host.top().findViewById<View>(R.id.mImageViewHome).performClick()
        host.top().findViewById<View>(R.id.mImageViewNotification).performClick()
        host.waitFor { list().adapter!!.itemCount >= 27 }
        // Scrolling to index 26, the last row, lets the next page load; the count must still be
        // 27, with no repeats.
        list().scrollToPosition(26)
        host.settle(800)
        assertEquals(27, list().adapter!!.itemCount)
    }

    @Test
    fun aPushAsksForTheUnreadCountAgainAndTheMarkShowsOnlyWhileSomeAreUnread() {
        val email = "bell-push@tunebox.example"
        val host = feed(email)
        host.openBell()
        // read them all
        val screen = (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent)!!
        assertTrue(screen is NotificationFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Taps every laid-out row and takes each started intent off the queue, until the server
        // counts no unread ones.
        for (i in 0 until list.childCount) {
            list.getChildAt(i).performClick()
            shadowOf(host.top()).nextStartedActivity
        }
        host.waitFor { server.unreadNotifications(email) == 0 }
        host.top().findViewById<View>(R.id.mImageViewHome).performClick()
        host.settle(300)

        // A push for a notification that has already been read still makes the app ask for the
        // count. The count is 0, so the mark must stay gone.
        push(1)
        host.settle(500)
        assertEquals(View.GONE, host.mark())

        // A new notification on the server means the next push finds an unread one, so the mark
        // must come back.
        val id = server.addNotification("Concert", "Tonight at nine.", "mmusic://q?view=home")
        push(id)
        host.waitFor { host.mark() == View.VISIBLE }
    }
}
