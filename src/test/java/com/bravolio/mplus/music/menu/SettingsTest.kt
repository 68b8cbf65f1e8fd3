/*
 * Checks the Settings screen, reached through the Profile tab, its menu and the Settings row.
 * openSettings taps those three views in order, waiting for each one to exist before clicking it.
 * page opens one row's WebViewActivity and reads its title and the last URL recorded by the
 * Robolectric shadow. It then finishes that activity and waits for Settings again, so calls to it
 * can be chained. The second test drives the web view client directly with a hand-built
 * WebResourceRequest to see which links stay inside the web view.
 */
package com.bravolio.mplus.music.menu

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.web_view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Starts the app for a signed-in member and opens the settings from the profile tab's menu. */
    private fun openSettings(email: String): AppHost {
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        for (id in listOf(R.id.mImageViewProfile, R.id.mImageViewMenu, R.id.mTextViewSettings)) {
            host.waitFor { host.top().findViewById<View>(id) != null }
            host.top().findViewById<View>(id).performClick()
        }
        host.waitFor { host.top() is SettingsActivity }
        return host
    }

    /** Opens a settings row's page and returns its title and the URL its web view loads. */
    private fun page(host: AppHost, row: Int): Pair<String, String?> {
        host.top().findViewById<View>(row).performClick()
        host.waitFor { host.top() is WebViewActivity }
        val web = host.top() as WebViewActivity
        // The URL comes from the WebView's shadow, since Robolectric loads no page content;
        // lastLoadedUrl is null if nothing was loaded, hence the nullable second value.
        val result = web.title.toString() to shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        // Finishing the page and waiting for Settings to be back on top lets the next page call
        // click a row on Settings.
        web.finish()
        host.waitFor { host.top() is SettingsActivity }
        return result
    }

    @Test
    fun theSettingsOpenTheirPagesAndTheStoreListing() {
        val host = openSettings("settings1@tunebox.example")
        val settings = host.top()
        assertEquals(settings.getString(R.string.faq) to "https://help.example/faq/", page(host, R.id.help))
        // Both Help and About us are expected to load the FAQ page under the FAQ title.
        assertEquals(settings.getString(R.string.faq) to "https://help.example/faq/", page(host, R.id.aboutUs))
        assertEquals(settings.getString(R.string.user_guide) to "https://help.example/user-guide/", page(host, R.id.documentation))

        settings.findViewById<View>(R.id.rate).performClick()
        // The rate row starts an external intent, so it is read from the shadow's started-activity
        // queue, not waited for, and must ask to view the app's store listing.
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.bravolio.mplus.music", store.dataString)
    }

    @Test
    fun anAppLinkClickedInTheWebViewOpensItsScreen() {
        val host = openSettings("settings2@tunebox.example")
        host.top().findViewById<View>(R.id.help).performClick()
        host.waitFor { host.top() is WebViewActivity }
        val web = host.top().findViewById<WebView>(R.id.mWebView)
        val client = shadowOf(web).webViewClient
        // Builds a main-frame GET request with a gesture for the given URL and returns the
        // client's decision: false keeps loading in the web view, true means the app handled the
        // link itself.
        fun click(url: String) = client.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // An ordinary link stays in the web view.
        assertEquals(false, click("https://help.example/faq/2"))
        assertEquals("https://help.example/faq/2", shadowOf(web).lastLoadedUrl)
        // An app link leaves it for the screen it names.
        assertEquals(true, click("mmusic://q?view=subscribe"))
        host.waitFor { host.top() is SubscribeActivity }
    }
}
