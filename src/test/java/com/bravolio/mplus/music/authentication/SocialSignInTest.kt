/*
 * Covers Google and Facebook sign-in from the auth screens, with provider tokens registered on
 * AppHost's server. signInScreen clears the Google test account and the current Facebook token
 * before starting, so nothing from an earlier test carries over. Google runs through an
 * activity-for-result request that chooserAnswers completes, while Facebook reads whatever
 * AccessToken is current when its button is pressed. Successful tests finish in
 * closeDialogAndCheckMainTabs, which closes the dialog, waits for MainFragment with no sign-in
 * screen left, and checks the stored email.
 */
package com.bravolio.mplus.music.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.authentication.activity.SignUpActivity
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun signInScreen(): AppHost {
        GoogleSignIn.setAccountForTest(null)
        AccessToken.setCurrentAccessToken(null)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is SignInActivity }
        return host
    }

    /** Google's account chooser (Play services) answers the sign-in screen's request. */
    private fun chooserAnswers(host: AppHost, resultCode: Int) {
        val shadow = shadowOf(host.top())
        val request = shadow.nextStartedActivityForResult
        // The request must be addressed to this app's own package.
        assertEquals(app.packageName, request.intent.`package`)
        // Feeds resultCode and an empty Intent back to the top activity as the result of that
        // request.
        shadow.receiveResult(request.intent, resultCode, Intent())
    }

    private fun closeDialogAndCheckMainTabs(host: AppHost, email: String) {
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        val main = host.stack[0].get() as MainActivity
        // Success only counts once no SignInActivity remains on the stack and MainActivity shows
        // MainFragment.
        host.waitFor { host.stack.none { it.get() is SignInActivity } && main.supportFragmentManager.fragments.any { it is MainFragment } }
        assertEquals(email, UserPreference.getInstance().email)
    }

    @Test
    fun aGoogleAccountGivenByTheRunSignsInAsANewUser() {
        AppHost.server().addProviderToken("google", "google-code-1", "google1@tunebox.example", "Google One")
        val host = signInScreen()
        host.top().findViewById<View>(R.id.mButtonSignUp).performClick() // from the sign-up screen
        host.waitFor { host.top() is SignUpActivity }
        // The account is set only after reaching the sign-up screen, just before its Google button
        // is pressed.
        GoogleSignIn.setAccountForTest("google-code-1")
        host.top().findViewById<View>(R.id.mImageButtonGoogle).performClick()
        chooserAnswers(host, Activity.RESULT_OK)
        host.waitFor(app.getString(R.string.new_account_created))
        assertTrue(host.texts().contains("Google One"))
        closeDialogAndCheckMainTabs(host, "google1@tunebox.example")
    }

    @Test
    fun aFacebookAccountGivenByTheRunLinksToTheUserWithThatEmail() {
        AppHost.server().addUser("facebook1@tunebox.example", "secret123", "Face Book")
        AppHost.server().addProviderToken("facebook", "fb-token-1", "facebook1@tunebox.example", "Face Book")
        val host = signInScreen()
        // The sign-up screen registers its own callback; once left, the sign-in screen's answers.
        host.top().findViewById<View>(R.id.mButtonSignUp).performClick()
        host.waitFor { host.top() is SignUpActivity }
        host.top().onBackPressed()
        host.waitFor { host.top() is SignInActivity }
        // The token must be current before the button is pressed, because the press reads it.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token-1", "app", "user"))
        host.top().findViewById<View>(R.id.mImageButtonFacebook).performClick()
        // The expected dialog text is the provider_connected string formatted with the provider
        // name.
        host.waitFor(app.getString(R.string.provider_connected, "facebook"))
        closeDialogAndCheckMainTabs(host, "facebook1@tunebox.example")
    }

    @Test
    fun aCancelledChooserNoFacebookAccountOrARefusedTokenSignsNoOneIn() {
        val host = signInScreen()
        host.top().findViewById<View>(R.id.mImageButtonGoogle).performClick()
        chooserAnswers(host, Activity.RESULT_CANCELED)
        // A cancelled result produces nothing to wait on, so the test settles briefly and then
        // asserts that no dialog is open.
        host.settle(100)
        assertTrue(AppHost.dialog() == null)

        host.top().findViewById<View>(R.id.mImageButtonFacebook).performClick()
        host.waitFor("Facebook login is not available")
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // The server has no record of this token, so the sign-in is refused with the failed
        // string.
        AccessToken.setCurrentAccessToken(AccessToken("fb-unknown", "app", "user"))
        host.top().findViewById<View>(R.id.mImageButtonFacebook).performClick()
        host.waitFor { dialogTexts().contains(app.getString(R.string.failed)) }
        assertTrue(host.top() is SignInActivity)
        assertFalse(UserPreference.getInstance().isLogged)
    }
}
