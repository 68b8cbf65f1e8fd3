/*
 * Hosts a social login page in a WebView. onCreate builds the URL from the "social_layout" extra
 * and a device code, then clears cache, history and cookies before loading, so each attempt starts
 * without an earlier session. It exposes SocialInterface to page scripts under the name "Android",
 * and cookies are cleared again in onDestroy.
 */
package com.bravolio.mplus.music.authentication.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bravolio.mplus.music.authentication.util.SocialInterface
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityWebviewBinding
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class SocialActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    private var layout = ""
    private var url = "https://web.example/app/login/"

    /**
     * Fits the page to the screen with pinch zoom but no on-screen zoom buttons, and enables
     * JavaScript and DOM storage for the login page.
     */
    private fun setUpWebViewDefaults(webView: WebView) {
        val settings: WebSettings = webView.settings
        // Don't use the wide viewport; zoom out to fit the content
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
        // Enable pinch to zoom without the zoom buttons
        settings.builtInZoomControls = true
        // Enable Javascript
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // LOAD_NO_CACHE makes every load go to the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE // load online by default
        val cookieManager = CookieManager.getInstance()
        // Lets the WebView keep cookies set by domains other than the page's own.
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)
    }

    /**
     * On API 22 and above, all cookies are removed and flush() writes the change to storage. Older
     * versions go through CookieSyncManager, which must be created first, and the clearing is done
     * between startSync and sync.
     */
    fun clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else  {
            val cookieSyncMngr: CookieSyncManager = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        layout = intent.getStringExtra("social_layout") ?: ""
        // For example, the extra "google" makes the URL end in "login/google?device_uuid=music_"
        // followed by the device code. A missing extra leaves the path at "login/".
        url += layout + "?device_uuid=music_" + DeviceInfoPreference.getInstance().getCode()
        setUpWebViewDefaults(binding.mWebView)

        // Clearing happens before loadUrl, so no cached page or stored session from an earlier
        // login is reused.
        binding.mWebView.clearCache(true)
        binding.mWebView.clearHistory()
        clearCookies()

        // The interface is added before loadUrl, so the first page load can already reach
        // "Android".
        binding.mWebView.addJavascriptInterface(SocialInterface(this), "Android")
        binding.mWebView.loadUrl(url)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.mWebView.webViewClient = WebViewClient()
        // For "google", the user agent string is replaced with the literal "chrome".
        if (layout.equals("google")) {
            binding.mWebView.settings.userAgentString = "chrome"
        }
    }

    /**
     * Cookies are cleared again so the finished login leaves no session behind.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        clearCookies()
    }

    /**
     * Up sets RESULT_CANCELED before finishing, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
