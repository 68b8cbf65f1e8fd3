/*
 * Shows a web page whose address and title arrive as intent extras, in a WebView that has
 * JavaScript and DOM storage enabled and bypasses the cache. Navigations go through
 * DeepLinkWebViewClient, which hands links containing the app's mmusic scheme to LaunchDeepLink
 * instead of loading them in the page.
 */
package com.bravolio.mplus.music.web_view

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.ActivityWebviewBinding
import com.bravolio.mplus.music.util.events.LaunchDeepLink

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //get intent data
        if (intent != null && intent.extras != null) {
            // A missing or empty title falls back to the app name. When the intent has no extras,
            // none of this setup runs and the WebView stays empty.
            val title: String? = if (intent?.getStringExtra(getString(R.string.key_title)).isNullOrEmpty()) {
                getString(R.string.app_name)
            } else {
                intent?.getStringExtra(getString(R.string.key_title))
            }

            setTitle(title)

            binding.mWebView.webChromeClient = WebChromeClient()
            binding.mWebView.webViewClient = DeepLinkWebViewClient()
            // Without a URL extra, an empty string is passed to loadUrl.
            binding.mWebView.loadUrl(intent.extras?.getString(getString(R.string.key_url)) ?: "")

            val webSettings: WebSettings = binding.mWebView.settings

            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private class DeepLinkWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true stops the WebView from navigating to the deep link itself, so the
            // link is handled only through LaunchDeepLink.
            return if (request?.url.toString().contains("mmusic://q") || request?.url.toString().contains("mmusic://q")) {
                LaunchDeepLink(request?.url.toString()).subscribe()
                true
            } else {
                view?.loadUrl(request?.url.toString() ?: "")
                false
            }
        }
    }
}
