/*
 * Shows a URL passed in the intent inside a WebView and exposes PaypalInterface to the page's
 * JavaScript under the name Android. onCreate reads the title and URL extras. If the URL is null
 * or blank, it shows a toast and finishes at once. Otherwise it attaches the bridge and clients,
 * applies the settings and loads the page. The up button and the back press both end the activity.
 */
package com.bravolio.mplus.music.paypal.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityWebviewBinding
import com.bravolio.mplus.music.paypal.util.PaypalInterface

class PaypalActivity : BaseActivity() {


    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewDefaults(view: WebView) {
        val settings = view.settings
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        // Disable caching and enable Javascript
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true

        // No wide viewport; zoom out to fit the content
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true

        // Enable pinch to zoom
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true

        // Hide the zoom controls
        settings.displayZoomControls = false

        val cookieManager = CookieManager.getInstance()
        // Uses binding.mWebView rather than the view argument, so binding must already be inflated
        // when this runs.
        cookieManager.setAcceptThirdPartyCookies(binding.mWebView, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        // Title for the window
        title = intent?.getStringExtra(getString(R.string.key_title)) ?: getString(R.string.app_name)

        val url = intent?.getStringExtra(getString(R.string.key_paypal))
        if (!url.isNullOrBlank()) {
            // The bridge is added before loadUrl, so the page's scripts see the Android object
            // from the first load.
            binding.mWebView.addJavascriptInterface(PaypalInterface(this), "Android")
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            binding.mWebView.webViewClient = WebViewClient()
            binding.mWebView.webChromeClient = WebChromeClient()
            setUpWebViewDefaults(binding.mWebView)
            binding.mWebView.loadUrl(url)
        } else {
            Toast.makeText(this@PaypalActivity, "cant load url", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar up arrow is handled like a back press.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
