/*
 * Tests the ott deep link, which opens OneTimeTokenActivity for a URL-encoded target and loads
 * that target through the service's one-time-token login. ottPage signs in, waits for the
 * first-start screen and posts the link as a LaunchDeepLink event. Once the activity's WebView has
 * loaded something, ottPage returns the host with that WebView. The tests then call the web view
 * client's shouldOverrideUrlLoading directly to check which URLs stay in the web view, which are
 * sent to another app, and how payment result links affect the subscription.
 */
package com.bravolio.mplus.music.ott

import android.content.Intent
import android.webkit.WebView
import com.bravolio.mplus.music.OneTimeTokenActivity
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.events.LaunchDeepLink
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.net.URLEncoder

/** A `view=ott` link opens a page of the service signed in with a one-time token. */
@RunWith(RobolectricTestRunner::class)
class OneTimeTokenTest {

    private fun ottPage(email: String, url: String): Pair<AppHost, WebView> {
        AppHost.signIn(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is com.bravolio.mplus.music.genre.FollowGenreActivity } // the start is over
        // The target is encoded so its own slashes and query characters don't break the outer
        // link's query.
        LaunchDeepLink("mmusic://q?view=ott&title=Pay&url=" + URLEncoder.encode(url, "UTF-8")).subscribe()
        host.waitFor { host.top() is OneTimeTokenActivity && shadowOf(host.top().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl != null }
        return host to host.top().findViewById(R.id.mWebView)
    }

    @Test
    fun theServicePageOpensSignedInAndAPaymentRefreshesTheSubscription() {
        val email = "ott@tunebox.example"
        val (host, webView) = ottPage(email, "https://service.example/music/pay")
        val loaded = android.net.Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The page must open through the login path, with the target passed as the to parameter
        // and a non-empty token.
        assertEquals("/auth/login/ott", loaded.path)
        assertEquals("https://service.example/music/pay", loaded.getQueryParameter("to"))
        assertTrue(loaded.getQueryParameter("token")!!.isNotEmpty())

        val client = shadowOf(webView).webViewClient
        // Another path on the same host returns false, so it stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://service.example/music/pay/step2"))
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
        // The server marks the member subscribed before the success link, so the refresh after
        // that link reads an active subscription and the activity closes.
        AppHost.server().subscribe(email, 30)
        assertTrue(client.shouldOverrideUrlLoading(webView, "mmusic://q?view=payment&status=success"))
        host.waitFor { host.top() !is OneTimeTokenActivity && UserPreference.getInstance().isSubscriptionActive }
    }

    @Test
    fun pagesOffTheWhitelistLeaveTheWebViewAndAFailedPaymentChangesNothing() {
        val (host, webView) = ottPage("ott-rules@tunebox.example", "https://service.example/music/pay")
        val client = shadowOf(webView).webViewClient
        // A host outside the allowed list returns true and is handed to an ACTION_VIEW intent for
        // the same URL, while a subdomain of the service host stays in the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"))
        val opened = shadowOf(host.top()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.dataString)
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://sub.service.example/x"))

        // The failed-payment link is consumed, yet the activity stays open and the subscription
        // stays inactive.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mmusic://q?view=payment&status=failed"))
        host.settle(300)
        assertTrue(host.top() is OneTimeTokenActivity)
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
    }
}
