/*
 * Tests the pop-up banner across two app launches by one member. The first launch must not show
 * the banner, and the second launch's feed brings PopUpBannerActivity to the top. One test clicks
 * the banner image and checks three things: the next started activity, that the banner finishes,
 * and that banner 1's view count rises on the fake server. The other test moves the main looper's
 * clock to check three things: the close button's delay, that back is ignored until then, and that
 * the banner closes by itself without reporting a view. Each test reads banner 1's view count
 * before acting and compares against that baseline, not zero.
 */
package com.bravolio.mplus.music.banner

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.banner.ui.PopUpBannerActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.AppHost

/** The pop-up banner: a popup's page_number is the opening of the app it shows on (seed: banner 1 on the 2nd). */
@RunWith(RobolectricTestRunner::class)
class PopUpBannerTest {

    /**
     * One server handle for the class, whose counters the tests read as a baseline before each
     * action.
     */
    private val server = AppHost.server()

    /** Opens the app twice; the second opening's feed starts the banner. */
    private fun secondOpening(email: String): AppHost {
        AppHost.signInMember(email, 0)
        val first = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        first.waitFor { first.top().findViewById<View>(R.id.mImageViewSearch) != null }
        first.settle(1000)
        assertFalse(first.top() is PopUpBannerActivity)
        // Closes every activity of the first launch, newest first, before the second launch
        // starts.
        first.stack.reversed().forEach { it.pause().stop().destroy() }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is PopUpBannerActivity }
        return host
    }

    /**
     * Advances the main looper's clock by whole seconds, running whatever was posted for that
     * span; the banner's countdown moves only through this.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun bannerShowsOnItsOpeningAndAClickReportsItsViewAndOpensItsLink() {
        val host = secondOpening("banner-click@tunebox.example")
        val banner = host.top() as PopUpBannerActivity
        val views = server.bannerViews(1)
        banner.findViewById<View>(R.id.bannerImageView).performClick()
        // The started intent is read from the shadow of the bottom activity in the stack, not the
        // banner's.
        val opened = shadowOf(host.stack[0].get()).nextStartedActivity
        assertEquals(AlbumDetailsActivity::class.java.name, opened.component!!.className)
        // The link must carry album id 2; the 0 passed is only the default returned when the extra
        // is missing.
        assertEquals(2, opened.getIntExtra("id", 0))
        assertTrue(banner.isFinishing)
        // The test waits for the report instead of asserting at once: the count must reach exactly
        // one above the baseline.
        host.waitFor { server.bannerViews(1) == views + 1 }
    }

    @Test
    fun closeAndBackWaitForTheMustViewTimeAndTheBannerClosesItselfAfterTenSeconds() {
        val host = secondOpening("banner-wait@tunebox.example")
        val banner = host.top() as PopUpBannerActivity
        val close = banner.findViewById<View>(R.id.closeImageButton)
        val views = server.bannerViews(1)
        idle(1)
        assertEquals(View.GONE, close.visibility)
        // At one second the countdown shows 3 and the close button is still gone, so back must not
        // finish the banner.
        assertTrue(host.texts().contains("3"))
        banner.onBackPressed()
        assertFalse(banner.isFinishing)

        // At five seconds in total (1 + 4) the close button appears, but the banner is still open.
        idle(4)
        assertEquals(View.VISIBLE, close.visibility)
        assertFalse(banner.isFinishing)
        // Six more seconds, eleven in total, passes the ten-second mark, so the banner has
        // finished by itself.
        idle(6)
        assertTrue(banner.isFinishing)
        // Closing by timeout leaves the view count at its baseline, unlike the click in the other
        // test.
        assertEquals(views, server.bannerViews(1))
    }
}
