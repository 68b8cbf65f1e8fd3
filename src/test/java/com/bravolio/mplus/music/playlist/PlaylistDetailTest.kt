/*
 * Exercises the playlist detail screen opened by deep link, once for a subscriber and once for a
 * member with no paid days. The open helper signs in, launches the main activity, waits for its
 * tabs and hands the detail link to that activity. It then waits until the content frame holds the
 * download check button and the first song's title. The first test likes, shares, saves and starts
 * a download selection. The second shows that downloads and song options lead to the subscribe
 * screen, and that a saved playlist reopens with the server property pointed elsewhere.
 */
package com.bravolio.mplus.music.playlist

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PlaylistDetailTest {

    /**
     * Playlist uuid used in the deep links and compared against the server's likes, the share text
     * and the saved database rows.
     */
    private val picks = "9b2d7f10-0001-4b00-8000-000000000001"

    private fun open(email: String, days: Int, uuid: String): AppHost {
        AppHost.signInMember(email, days)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        (host.top() as MainActivity).launchDeepLink("mmusic://q?view=detail&type=playlists&id=$uuid")
        // The button alone is not enough: the first song's title must also be shown before the
        // helper returns.
        host.waitFor { host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<View>(R.id.mImageButtonCheck) != null && host.texts().contains("Morning Sun") }
        return host
    }

    /**
     * Scopes lookups to the content frame, so an id returns the view inside the detail screen even
     * if another part of the activity uses the same id.
     */
    private fun AppHost.view(id: Int): View = top().findViewById<View>(R.id.mFrameLayoutContent).findViewById(id)

    @Test
    fun showsLikesSharesSavesAndDownloadsAPlaylist() {
        val email = "detail1@tunebox.example"
        val host = open(email, 30, picks)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Editor's Picks", "M+ Music", "Morning Sun", "Study")))
        assertEquals(View.VISIBLE, host.view(R.id.mTextViewSave).visibility)
        assertEquals(View.GONE, host.view(R.id.mTextViewEditMix).visibility)

        host.view(R.id.mImageButtonHeart).performClick()
        host.waitFor { (host.view(R.id.mTextViewLikeCount) as TextView).text.toString() == "1" }
        // The count reading 1 and the server holding exactly this uuid among the user's playlist
        // likes show that the tap reached the server once.
        assertEquals(listOf(picks), AppHost.server().likes(email, "playlists"))

        host.top().findViewById<View>(R.id.menuShare).performClick()
        val chooser = shadowOf(host.top()).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(picks))

        host.view(R.id.mTextViewSave).performClick()
        host.waitFor(host.top().getString(R.string.successfully_saved))
        // Reads the local database on the IO dispatcher. More than one saved row may carry the
        // uuid, so the check asks only that one of them holds five songs.
        val saved = runBlocking(Dispatchers.IO) {
            val db = LibraryDatabase.getInstance()
            db.playlist().select().filter { it.uuid == picks }.map { db.playlistSongs().count(it.id) }
        }
        assertTrue(saved.toString(), saved.contains(5))

        host.view(R.id.mImageButtonCheck).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && host.texts().containsAll(listOf("Editor's Picks", "Morning Sun")) }
    }

    @Test
    fun downloadsAndOptionsNeedASubscriptionAndASavedCopyShowsOffline() {
        val host = open("detail2@tunebox.example", 0, picks)
        host.view(R.id.mImageButtonCheck).performClick()
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is MainActivity }
        host.view(R.id.mRecyclerView).findViewById<View>(R.id.mImageViewOptions).performClick()
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is MainActivity }

        host.view(R.id.mTextViewSave).performClick()
        host.waitFor(host.top().getString(R.string.successfully_saved))
        // The reopened detail below is expected to show its titles from the copy saved above while
        // this property points away from the test server. The finally block calls AppHost.server()
        // even when the wait fails.
        System.setProperty("mplus.server", "http://127.0.0.1:9")
        try {
            (host.top() as MainActivity).launchDeepLink("mmusic://q?view=detail&type=playlists&id=$picks")
            host.waitFor { host.texts().containsAll(listOf("Editor's Picks", "Morning Sun")) }
        } finally {
            AppHost.server()
        }
    }
}
