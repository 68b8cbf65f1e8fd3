/*
 * Robolectric tests of the screen where a new user follows artists, reached from the start through
 * the genre choice. tap() sends real touch events, so only clickable views react, and row() finds
 * a laid-out row by its title. A tall screen keeps every artist row laid out. One test follows
 * five artists and goes back to the main feed. The other checks search, unfollowing, and that
 * Continue and Back do nothing with fewer than five artists followed.
 */
package com.bravolio.mplus.music.artist

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.activity.FollowArtistsActivity
import com.bravolio.mplus.music.genre.FollowGenreActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.views.CustomSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost

/** A tall screen: every artist of the catalogue shows at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class FollowArtistsTest {

    /** A finger's tap: a view that is not clickable takes none. */
    private fun tap(host: AppHost, view: View) {
        // A down and an up 50 ms apart at (1, 1) in the view's coordinates, read as a short tap.
        // The wait lets the click's work run.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.settle(300)
    }

    /**
     * Searches only the children that are laid out, which the tall screen makes all rows. A
     * missing row fails with the visible texts, to help diagnose it.
     */
    private fun row(host: AppHost, name: String): View {
        val list = host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)
        for (i in 0 until list.childCount)
            if (list.getChildAt(i).findViewById<TextView>(R.id.mTextViewTitle)?.text == name) return list.getChildAt(i)
        throw AssertionError("no row for $name: " + host.texts())
    }

    /** A new user at the start, through the genre choice to the artists. */
    private fun artistsFromTheStart(email: String): AppHost {
        // signIn, not signInMember, gives a new user, who is sent to the genre choice at the
        // start.
        AppHost.signIn(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is FollowGenreActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)?.childCount ?: 0) > 2 }
        val genres = host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)
        // The first three genres are chosen before Continue, and the test expects the artists
        // screen to open after that.
        for (i in 0..2) tap(host, genres.getChildAt(i))
        tap(host, host.top().findViewById(R.id.mButtonContinue))
        host.waitFor { host.top() is FollowArtistsActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)?.childCount ?: 0) > 0 }
        return host
    }

    @Test
    fun aNewUserFollowsFiveArtistsAndIsBackAtTheStart() {
        val email = "artists-new@tunebox.example"
        val host = artistsFromTheStart(email)
        for (name in listOf("Nomin Sky", "Steppe Riders", "Altai Voices", "Blue Hour Trio", "Khan Brass")) tap(host, row(host, name))
        // The counter label after five follows.
        assertEquals("5 уран бүтээлч сонгосон", host.top().findViewById<TextView>(R.id.mTextViewCount).text.toString())
        // The server lists follows in the order they were made. Here that is ids 1, 2, 3, 4 and 6
        // for the five names in turn.
        host.waitFor { AppHost.server().likes(email, "artists") == listOf("1", "2", "3", "4", "6") }

        // With five followed, Continue shows a dialog whose close button leads back to the main
        // feed.
        tap(host, host.top().findViewById(R.id.mButtonContinue))
        host.waitFor(host.top().getString(R.string.close))
        host.click(host.top().getString(R.string.close))
        host.waitFor { host.top() is MainActivity && host.texts().contains("New album: City Lights") }
    }

    @Test
    fun searchUnfollowAndContinueNeedsFive() {
        val email = "artists-rules@tunebox.example"
        val host = artistsFromTheStart(email)
        // Kept so the later checks can tell whether this same screen is still on top and not
        // finishing.
        val artists = host.top()

        // The query filters the list: "gobi" shows Gobi Strings and hides Nomin Sky.
        host.top().findViewById<CustomSearchView>(R.id.mCustomSearchView).setQuery("gobi", false)
        host.waitFor { host.texts().contains("Gobi Strings") && !host.texts().contains("Nomin Sky") }
        tap(host, row(host, "Gobi Strings"))
        // Clearing the query brings the full list back.
        host.top().findViewById<CustomSearchView>(R.id.mCustomSearchView).setQuery("", false)
        host.waitFor("Nomin Sky")
        for (name in listOf("Nomin Sky", "Steppe Riders", "Altai Voices")) tap(host, row(host, name))
        // A second tap on Steppe Riders unfollows it.
        tap(host, row(host, "Steppe Riders"))
        // In follow order: Gobi Strings (5), Nomin Sky (1) and Altai Voices (3), with Steppe
        // Riders (2) removed.
        host.waitFor { AppHost.server().likes(email, "artists") == listOf("5", "1", "3") }

        // three followed: continue takes no tap; back from the start stays with a toast
        tap(host, artists.findViewById(R.id.mButtonContinue))
        // With three followed, Continue leaves the screen on top.
        assertTrue(host.top() === artists && !artists.isFinishing)
        artists.onBackPressed()
        host.settle(200)
        assertTrue(host.top() === artists && !artists.isFinishing)
        // Back also keeps the screen and shows the toast instead.
        assertEquals(artists.getString(R.string.cant_go_back), ShadowToast.getTextOfLatestToast())
    }
}
