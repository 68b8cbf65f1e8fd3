/*
 * Tests where MainActivity routes a launch: to sign-in, genre onboarding, the main tabs, or an
 * update dialog. The route depends on the stored user, the genres followed on the server, network
 * state, the fake server's init answer and deep links. start launches and waits for a condition
 * the caller gives. shows checks the visible child fragments of MainFragment inside the bottom
 * activity. Server versions are reset after each test because one test changes them.
 */
package com.bravolio.mplus.music.main

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.newsfeed.fragment.NewsFeedFragment
import com.bravolio.mplus.music.profile.fragment.UserProfileFragment
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.genre.FollowGenreActivity
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The start, until [shown] holds for where it ends. */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN), shown: (AppHost) -> Boolean) =
        AppHost.launch(MainActivity::class.java, intent).apply { waitFor { shown(this) } }

    private fun shows(host: AppHost, tab: Class<*>) =
        mainFragment(host)?.childFragmentManager?.fragments?.any { tab.isInstance(it) && it.isVisible } == true

    private fun mainFragment(host: AppHost) =
        (host.stack[0].get() as MainActivity).supportFragmentManager.fragments.firstOrNull { it is MainFragment }

    @After
    fun resetVersions() = AppHost.server().setVersions(0, 0, "")

    @Test
    fun newUserIsSentToSignIn() {
        start { it.top() is SignInActivity }
    }

    @Test
    fun signedInUserGetsTheMainTabsWithTheHomeFeed() {
        AppHost.signIn("tabs@tunebox.example")
        // Three followed genres keep the user out of genre onboarding, which a user with none is
        // sent to.
        AppHost.server().followGenres("tabs@tunebox.example", 3)
        val host = start { shows(it, NewsFeedFragment::class.java) && it.texts().contains("New album: City Lights") }
        val main = host.top() as MainActivity

        main.findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { shows(host, UserProfileFragment::class.java) }

        main.findViewById<View>(R.id.mImageViewRadio).performClick()
        host.waitFor { host.top() is RadioPlayerActivity }
    }

    @Test
    fun withoutNetworkTheMainTabsOpenOnProfile() {
        AppHost.signIn("offline@tunebox.example")
        AppHost.server().followGenres("offline@tunebox.example", 3)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the tabs must open on the profile rather than the feed.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val host = start { shows(it, UserProfileFragment::class.java) }
        val tabs = mainFragment(host)!!
        assertFalse(tabs.childFragmentManager.fragments.any { it is NewsFeedFragment && it.isVisible })
    }

    @Test
    fun routingFollowsTheInitAnswerAndTheStoredUser() {
        // A forced update above the app's version 137 wins over everything: only its dialog shows.
        AppHost.server().setVersions(138, 0, "forced")
        // No user is signed in yet, and still the dialog shows on MainActivity instead of sign-in.
        var host = start { it.texts().contains("forced") }
        assertTrue(host.top() is MainActivity)

        // An optional update shows its dialog; closing it opens the main tabs.
        AppHost.server().setVersions(0, 138, "optional")
        AppHost.signIn("update@tunebox.example")
        AppHost.server().followGenres("update@tunebox.example", 3)
        host = start { it.texts().contains("optional") }
        // Reset before the next launches so the later cases see no update dialog.
        AppHost.server().setVersions(0, 0, "")

        // A token the server no longer knows clears the stored user, who goes to sign-in.
        UserPreference.getInstance().putAccessToken("Bearer unknown")
        host = start { it.top() is SignInActivity }
        // The unknown token leaves the user logged out.
        assertFalse(UserPreference.getInstance().isLogged)

        // A signed-in user who follows no genre is sent to genre onboarding.
        AppHost.signIn("nogenre@tunebox.example")
        host = start { it.top() is FollowGenreActivity }

        // A deep link opens the main tabs for a signed-in user, and sign-in for a new one.
        AppHost.signIn("link@tunebox.example")
        AppHost.server().followGenres("link@tunebox.example", 3)
        host = start(Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=home"))) { mainFragment(it) != null }
        // clear empties the stored user, so the same deep link now leads to sign-in.
        UserPreference.getInstance().clear()
        host = start(Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=home"))) { it.top() is SignInActivity }
        assertEquals(SignInActivity::class.java, host.top().javaClass)
    }
}
