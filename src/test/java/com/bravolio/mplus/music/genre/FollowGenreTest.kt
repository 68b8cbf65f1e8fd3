/*
 * Tests the genre onboarding that a signed-in user who follows no genres is sent to. Taps are sent
 * as real touch down/up pairs rather than performClick, so a view that is not clickable takes
 * none; that is how the closed continue button is checked. Genre rows are picked by child index.
 * The results are read from the count label and from the genres the fake server holds as liked for
 * the email.
 */
package com.bravolio.mplus.music.genre

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.activity.FollowArtistsActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class FollowGenreTest {

    /** A finger's tap: a view that is not clickable takes none. */
    private fun tap(host: AppHost, view: View) {
        val t = SystemClock.uptimeMillis()
        // Both events land at (1, 1) inside the view, 50 ms apart, which the view treats as a
        // click.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Lets posted work run, including the click handler, which a view posts on ACTION_UP
        // instead of calling at once.
        host.settle(300)
    }

    private fun genre(host: AppHost, i: Int) = host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre).getChildAt(i)

    private fun count(host: AppHost) = host.top().findViewById<TextView>(R.id.mTextViewCount).text.toString()

    @Test
    fun aNewUserFollowsThreeGenresAtTheStart() {
        val email = "genre-new@tunebox.example"
        AppHost.signIn(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // More than three children, so row 3 exists for later taps.
        host.waitFor { host.top() is FollowGenreActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)?.childCount ?: 0) > 3 }
        for (i in 0..2) tap(host, genre(host, i))
        assertEquals("3 төрөл сонгосон", count(host))
        tap(host, host.top().findViewById(R.id.mButtonContinue))
        host.waitFor { host.top() is FollowArtistsActivity }
        // Rows 0 to 2 are saved as genre ids 1, 2 and 3, in tap order.
        assertEquals(listOf("1", "2", "3"), AppHost.server().likes(email, "genres"))
    }

    @Test
    fun continueNeedsThreeGenresAndBackStaysFromTheStart() {
        val email = "genre-rules@tunebox.example"
        AppHost.signIn(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is FollowGenreActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewGenre)?.childCount ?: 0) > 3 }
        val genres = host.top()
        val button = genres.findViewById<View>(R.id.mButtonContinue)

        // none, then two: continue takes no tap
        tap(host, button)
        for (i in 0..2) tap(host, genre(host, i))
        // Tapping row 1 again unticks it, leaving two ticked rows (0 and 2).
        tap(host, genre(host, 1))
        assertEquals("2 төрөл сонгосон", count(host))
        tap(host, button)
        // With two chosen, continue does nothing: the same activity stays on top and no genre is
        // saved.
        assertTrue(host.top() === genres)
        assertEquals(listOf<String>(), AppHost.server().likes(email, "genres"))

        // back from the start: the screen stays
        genres.onBackPressed()
        host.settle(200)
        assertTrue(host.top() === genres && !genres.isFinishing)
        // The back press is refused and shows the cant_go_back toast.
        assertEquals(genres.getString(R.string.cant_go_back), ShadowToast.getTextOfLatestToast())

        // Row 3 brings the count back to three ticked rows (0, 2 and 3), saved as 1, 3 and 4.
        tap(host, genre(host, 3))
        tap(host, button)
        host.waitFor { AppHost.server().likes(email, "genres") == listOf("1", "3", "4") }
    }
}
