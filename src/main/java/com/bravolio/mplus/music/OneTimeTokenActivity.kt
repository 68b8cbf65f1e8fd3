/*
 * Opens a web page inside a WebView after signing the user in with a one-time token, then returns
 * to the app when the page signals a finished payment or coupon redemption. onCreate clears
 * cookies and cache, reads the target url extra and calls oneTimeTokenRequest, which fills the
 * whitelist from the server reply and loads the login address carrying the token and the target.
 * Every later navigation goes through TokenWebViewClient: whitelisted addresses stay in the
 * WebView, and others go to launchApp. launchApp either calls checkDate to refresh the stored
 * subscription and close, or hands the address to another app.
 */
package com.bravolio.mplus.music

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityWebviewBinding
import com.bravolio.mplus.music.util.events.DataRefresh
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest

import org.json.JSONArray
import org.json.JSONObject

class OneTimeTokenActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding

    private var url = ""
    /**
     * Counts checkDate attempts; starting at 1 and giving up at 3 allows two requests in total.
     */
    private var retry = 1

    /**
     * Filled from the token response and read by isWhiteListed to decide which addresses the
     * WebView may load itself.
     */
    private val whiteList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(getString(R.string.key_title)) ?: ""
        // Cookies are cleared before any page loads so an earlier session is not reused by the
        // token login.
        clearCookies()
        setUpWebViewDefaults()
        val webView = binding.mWebView

        webView.clearMatches()
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webView.webViewClient = TokenWebViewClient()
        url = intent?.getStringExtra(getString(R.string.key_url)) ?: ""
        if (url.isBlank()) {
            Toast.makeText(this, "url is blank", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        oneTimeTokenRequest()
    }

    private fun checkDate() {
        // The first call runs with retry 1; a failure raises it to 2 and retries, and a second
        // failure raises it to 3 and closes the screen without saving anything.
        if (retry == 3) {
            finish()
            return
        }
        HttpRequest.Builder()
            .getANRequest("music/v3/init/open", TAG)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onError(error: ANError) {
                    retry++
                    checkDate()
                }

                override fun onResponse(obj: JSONObject?) {
                    UserPreference.getInstance().putSubscription(obj?.optJSONObject("data"))
                    DataRefresh().subscribe()
                    finish()
                }
            })
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            cookieManager.flush()
        }
    }

    private fun launchApp(requestUrl: Uri?) {
        dismissLoading()
        // Only payment with status success and coupon with type redeem trigger checkDate; other
        // payment or coupon results return and leave the WebView as it is, while any other view
        // value falls through to the external intent.
        when (requestUrl?.getQueryParameter("view")) {
            "payment" -> {
                if (requestUrl?.getQueryParameter("status") == "success")
                    checkDate()
                return
            }
            "coupon" -> {
                if (requestUrl?.getQueryParameter("type") == "redeem")
                    checkDate()
                return
            }
        }
        try {
            // NEW_TASK lets the receiving app open in its own task; when no app handles the
            // address a toast is shown instead.
            val intent = Intent(Intent.ACTION_VIEW, requestUrl).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Апп олдсонгүй", Toast.LENGTH_SHORT).show()
        }
    }

    private fun oneTimeTokenRequest() {
        HttpRequest.Builder()
            .postRequest(OTT, TAG)
            .build()
            .getAsJSONObject { obj ->
                if (obj != null) {
                    // The whitelist is built before loadUrl so the checks in TokenWebViewClient
                    // already see it; a missing array leaves it empty, so every overridden
                    // navigation is sent to launchApp.
                    val listWhiteList = obj.optJSONArray("whitelist") ?: JSONArray()
                    for (i in 0 until listWhiteList.length()) {
                        whiteList.add(listWhiteList.optString(i))
                    }
                    val token = obj.optString(TOKEN) ?: ""
                    val loginUri = Uri.parse(loginUrl).buildUpon()
                        .appendQueryParameter(TOKEN, token)
                        .appendQueryParameter("to", url)
                        .build()
                    binding.mWebView.loadUrl(loginUri.toString())
                } else {
                    Toast.makeText(this, "ott login fail", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
    }

    private fun setUpWebViewDefaults() {
        val settings = binding.mWebView.settings
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        settings.displayZoomControls = false

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.mWebView, true)
    }

    override fun onBackPressed() {
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the toolbar up arrow through onBackPressed so it steps back through web
            // history before leaving.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun isWhiteListed(requestUrl: Uri?): Boolean {
        // A null address, or one without a host, is never whitelisted.
        val host = requestUrl?.host ?: return false
        return whiteList.any { entry ->
            val entryUri = Uri.parse(entry)
            val entryHost = entryUri.host
            if (entryHost != null) {
                host.equals(entryHost, ignoreCase = true) &&
                    (requestUrl.path ?: "").startsWith(entryUri.path ?: "")
            } else {
                entry.isNotBlank() &&
                    (host.equals(entry, ignoreCase = true) || host.endsWith(".$entry", ignoreCase = true))
            }
        }
    }

    // Pages matching no whitelist entry are not loaded here but passed to launchApp.
    private inner class TokenWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, requestReq: WebResourceRequest?): Boolean {
            val result = !isWhiteListed(requestReq?.url)
            if (result) {
                launchApp(requestReq?.url)
            }
            return result
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            val result = !isWhiteListed(request?.let { Uri.parse(it) })
            if (result) {
                launchApp(Uri.parse(request ?: "https://service.example/"))
            }
            return result
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoadingDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }
    }

    private companion object OneTimeTokenCompanion {
        private const val TAG = "SocialConnectActivity"
        private const val TOKEN = "token"
        private const val OTT = "auth/v3/ott"
        private const val loginUrl = "https://service.example/auth/login/ott"
    }
}
