/*
 * Tests the profile menu that opens from the main screen's Profile tab: the theme switch, the
 * subscribe row and the promo-code dialog. openMenu signs a member in, launches MainActivity and
 * taps Profile and then Menu, waiting before each tap because the views appear asynchronously. tap
 * and enterPromoCode then act on the top activity or the showing dialog and settle for a fixed
 * time. Promo-code results are checked against both the fake server's records and the local
 * UserPreference, so a test passes only when the app and the server agree.
 */
package com.bravolio.mplus.music.menu

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.profile.EditUserActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /** Starts the app for a signed-in member, opens the Profile tab and its menu. */
    private fun openMenu(email: String): AppHost {
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewMenu) != null }
        host.top().findViewById<View>(R.id.mImageViewMenu).performClick()
        host.waitFor { host.top() is MenuActivity }
        return host
    }

    /**
     * Clicks a view on the current top activity, then calls settle(300) so the work the click
     * queues can run before the next step.
     */
    private fun AppHost.tap(id: Int) {
        top().findViewById<View>(id).performClick()
        settle(300)
    }

    private fun enterPromoCode(host: AppHost, code: String) {
        host.tap(R.id.mTextViewPromo)
        // The field and the save button come from AppHost.dialog(), and the !! requires that
        // dialog to be showing once the promo row has been tapped.
        AppHost.dialog()!!.findViewById<EditText>(R.id.mEditText).setText(code)
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonSave).performClick()
        host.settle(400)
    }

    @Test
    fun theThemeSwitchRecoloursTheMainScreenAndIsKept() {
        val host = openMenu("menu1@tunebox.example")
        val user = UserPreference.getInstance()
        assertTrue(host.texts().containsAll(listOf("Test User", host.top().getString(R.string.personal_id, user.personalId))))
        // The expected theme is the opposite of the stored one, so the test holds whichever theme
        // the preferences start with.
        val dark = !AppPreference.getInstance().isDarkTheme()

        // The switch is found by its label text.
        host.click("Бараан горим")
        host.settle(300)
        // The colours are read from the first activity in the stack, the MainActivity under the
        // menu, which must recolour without being reopened.
        val main = host.stack[0].get()
        val player = main.findViewById<View>(R.id.mBottomPlayer).background as ColorDrawable
        val navigation = main.findViewById<View>(R.id.mLinearLayoutNavigation).background as ColorDrawable
        assertEquals(dark, AppPreference.getInstance().isDarkTheme())
        assertEquals(ContextCompat.getColor(main, if (dark) R.color.color_player_background_black else R.color.color_player_background_white), player.color)
        assertEquals(ContextCompat.getColor(main, if (dark) R.color.color_black_bottom_navigation else R.color.color_white_third), navigation.color)

        host.tap(R.id.mTextViewSettings)
        host.waitFor { host.top() is SettingsActivity }
        host.top().finish()
        host.waitFor { host.top() is MenuActivity }
        host.click("Test User")
        host.waitFor { host.top() is EditUserActivity }

        // Kept for the next start, which opens in that theme.
        val next = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).top()
        assertEquals(dark, next.findViewById<View>(R.id.mImageViewLogo).isSelected)
    }

    @Test
    fun theSubscribeRowOpensThePurchaseLink() {
        val host = openMenu("menu4@tunebox.example")
        host.tap(R.id.mFrameLayoutSubscribe)
        host.waitFor { host.top() is SubscribeActivity }
    }

    @Test
    fun aPromoCodeTheRunCreatedActivatesAndLeadsHome() {
        val email = "menu2@tunebox.example"
        val server = AppHost.server()
        // The code is created on the server before the menu opens, so the check finds it, and its
        // 30 shows up in the expected text as 30 days added.
        server.createPromoCode("MENU2CODE", 30)
        val host = openMenu(email)
        val menu = host.top()

        enterPromoCode(host, "MENU2CODE")
        host.waitFor { host.texts().containsAll(listOf("Code activated", "30 days of M+ Music added.")) }
        assertTrue(server.isSubscribed(email) && UserPreference.getInstance().isSubscriptionActive)
        AppHost.dialog()!!.findViewById<View>(R.id.mImageViewClose).performClick()
        // Closing the success dialog must return to MainActivity with a home link in its link
        // extra.
        host.waitFor { host.top() is MainActivity }
        assertTrue(menu.isFinishing || host.top() is MainActivity)
        assertTrue(host.top() is MainActivity)
        assertEquals("mmusic://q?view=home", host.top().intent.getStringExtra("link"))
    }

    @Test
    fun unknownOrShortCodesAreRefused() {
        val email = "menu3@tunebox.example"
        val server = AppHost.server()
        val host = openMenu(email)

        // A code this short gets the invalid-code message, and the dialog's button is tapped to
        // dismiss it before the next try.
        enterPromoCode(host, "SHORT")
        host.waitFor(host.top().getString(R.string.invalid_promo_code))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // A code of normal length that the server doesn't know still reaches the coupon check. The
        // menu stays open, and neither the server nor the preferences record a subscription.
        enterPromoCode(host, "NOSUCH999")
        assertTrue(host.top() is MenuActivity)
        assertFalse(server.isSubscribed(email) || UserPreference.getInstance().isSubscriptionActive)
        assertTrue(server.requests().any { it.startsWith("POST /api/coupon/check") })
    }
}
