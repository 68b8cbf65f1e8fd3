/*
 * Checks the Profile tab of a subscriber. It covers the user's name, personal id, expiry date and
 * sections, and the one-time pin dialog with its copy buttons. It also covers the shortcuts into
 * favorites and the subscribe screen, and how membership behaves when the server's over-the-top
 * flag is off. openProfile signs in with 30 days, opens the tab and waits for two section titles.
 */
package com.bravolio.mplus.music.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.library.favorites.FavoritesFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    /** Starts the app for a signed-in member and taps the Profile tab. */
    private fun openProfile(email: String): AppHost {
        AppHost.signInMember(email, 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.texts().containsAll(listOf("My playlists", "Liked albums")) }
        return host
    }

    private fun AppHost.profileView(id: Int): View =
        top().findViewById<View>(R.id.mFrameLayoutContainer).findViewById(id)

    @Test
    fun theProfileTabShowsTheUsersDataAndFeed() {
        val host = openProfile("profile1@tunebox.example")
        val user = UserPreference.getInstance()
        val texts = host.texts()
        assertTrue(texts.contains("Test User"))
        assertTrue(texts.contains(user.personalId))
        // startsWith allows more text after the expiry date in the same view, and a null
        // expireDate fails the test through !!.
        assertTrue(texts.any { it.startsWith(user.expireDate!!) })
        assertTrue(texts.containsAll(listOf("My playlists", "Liked albums")))
        // Passes once the cover has been written to a non-empty file at the path AudioFile gives.
        host.waitFor { File(AudioFile.getInstance().userProfileCoverPath).length() > 0 }
    }

    @Test
    fun theOneTimePinShowsWithItsCopyActionsAndTheShortcutsOpenTheirLists() {
        val email = "profile2@tunebox.example"
        val host = openProfile(email)
        host.profileView(R.id.mImageViewLoginOTP).performClick()
        // The pin comes from the server, so the wait holds until the dialog shows the server's
        // current pin.
        host.waitFor { AppHost.dialog() != null && host.texts().contains(AppHost.server().oneTimePassword(email)) }
        val pin = AppHost.server().oneTimePassword(email)
        assertTrue(host.texts().containsAll(listOf(pin, UserPreference.getInstance().personalId)))
        val clipboard = host.top().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppHost.dialog()!!.findViewById<View>(R.id.mImageViewCopyOTP).performClick()
        // Each copy button replaces the primary clip, so the second check sees the personal id and
        // not the pin.
        assertEquals(pin, clipboard.primaryClip!!.getItemAt(0).text)
        AppHost.dialog()!!.findViewById<View>(R.id.mImageViewCopyID).performClick()
        assertEquals(UserPreference.getInstance().personalId, clipboard.primaryClip!!.getItemAt(0).text)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        host.click(host.top().getString(R.string.favorite_songs))
        val main = host.top() as MainActivity
        // The favorites shortcut swaps the main activity's content frame to FavoritesFragment
        // instead of starting a new screen.
        host.waitFor { main.supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent) is FavoritesFragment }
    }

    @Test
    fun subscribeOpensThePurchaseLinkWhenOverTheTopIsOn() {
        val host = openProfile("profile3@tunebox.example")
        host.click(host.top().getString(R.string.membership))
        host.waitFor { host.top() is SubscribeActivity }
    }

    @Test
    fun withOverTheTopOffSubscribeSendsTheUserToTheWeb() {
        // The flag is switched back on in finally, so tests after this one see it on again.
        AppHost.server().setOverTheTop(false)
        try {
            val host = openProfile("profile4@tunebox.example")
            host.click(host.top().getString(R.string.membership))
            host.waitFor { ShadowToast.getTextOfLatestToast() == host.top().getString(R.string.please_purchase_from_web) }
            // The user stays on the main activity, and only a toast points to the web.
            assertTrue(host.top() is MainActivity)
        } finally {
            AppHost.server().setOverTheTop(true)
        }
    }
}
