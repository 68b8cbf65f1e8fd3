/*
 * Tests the web login fallback that opens when Google sign-in finds no account. webLoginPage
 * presses the Google button and answers the chooser. It then checks that SocialActivity loaded the
 * login URL carrying this device's code, and returns the object registered under Android. The
 * tests call sendToken or reject on that object and read the outcome from dialog texts and
 * UserPreference. signInScreen runs first and clears both providers.
 */
package com.bravolio.mplus.music.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.authentication.activity.SocialActivity
import com.bravolio.mplus.music.authentication.util.SocialInterface
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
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

/** With no Google account on the device the sign-in screen opens the web login page, whose
 * JavaScript bridge ("Android") hands back the token; the run calls the bridge as the page would. */
@RunWith(RobolectricTestRunner::class)
class WebSocialLoginTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun signInScreen(): AppHost {
        GoogleSignIn.setAccountForTest(null)
        AccessToken.setCurrentAccessToken(null)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is SignInActivity }
        return host
    }

    /** Google's chooser finds no account, so the web login page opens; its bridge. */
    private fun webLoginPage(host: AppHost): SocialInterface {
        host.top().findViewById<View>(R.id.mImageButtonGoogle).performClick()
        val shadow = shadowOf(host.top())
        // An OK result with an empty Intent carries no account, which is what sends the screen to
        // the web login page.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        host.waitFor { host.top() is SocialActivity }
        val webView = shadowOf(host.top().findViewById<WebView>(R.id.mWebView))
        // The device_uuid parameter is the music_ prefix followed by DeviceInfoPreference's code.
        assertEquals("https://web.example/app/login/google?device_uuid=music_" + DeviceInfoPreference.getInstance().getCode(),
            webView.lastLoadedUrl)
        // The cast fails the test if the object registered as Android is not a SocialInterface.
        return webView.getJavascriptInterface("Android") as SocialInterface
    }

    @Test
    fun theWebBridgeStoresItsTokenAndTheUserIsSignedIn() {
        AppHost.server().addUser("web1@tunebox.example", "secret123", "Web One")
        // A token the server issues for an existing user, so handing it over should sign that user
        // in.
        val token = AppHost.server().accessToken("web1@tunebox.example")
        val host = signInScreen()
        webLoginPage(host).sendToken(token)
        host.waitFor(app.getString(R.string.successfully_login))
        // The token is stored with a Bearer prefix in front of the raw value.
        assertEquals("Bearer $token", UserPreference.getInstance().accessToken)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        val main = host.stack[0].get() as MainActivity
        host.waitFor { main.supportFragmentManager.fragments.any { it is MainFragment } }
        assertEquals("web1@tunebox.example", UserPreference.getInstance().email)
    }

    @Test
    fun anExpiredTokenOrARejectionLeavesNoOneSignedIn() {
        val host = signInScreen()
        // The server refuses this token, so the screen returns to SignInActivity with the failed
        // string shown.
        webLoginPage(host).sendToken("mmusic-expired")
        host.waitFor { host.top() is SignInActivity && host.texts().contains(app.getString(R.string.failed)) }
        // The stored token must not contain the refused value, with or without a prefix.
        assertFalse(UserPreference.getInstance().accessToken.contains("mmusic"))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // A rejection's message from the page is shown as given, and no one is signed in.
        webLoginPage(host).reject("Login was cancelled on the page")
        host.waitFor { host.top() is SignInActivity && host.texts().contains("Login was cancelled on the page") }
        assertFalse(UserPreference.getInstance().isLogged)
    }
}
