package com.bravolio.mplus.music.paypal.util

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.bravolio.mplus.music.R

/**
 * The PayPal page's bridge ("Android"): the page reports the payment as done or cancelled; the
 * screen closes with RESULT_OK ("subscribed" = true) or RESULT_CANCELED, the page's message under
 * key_message.
 */
class PaypalInterface(private val activity: Activity) {

    /**
     * JavaScript calls arrive on a WebView thread, not the main thread, so the work below is
     * posted to the UI thread.
     */
    @JavascriptInterface
    fun success(message: String?) {
        finish(Activity.RESULT_OK, message, true)
    }

    @JavascriptInterface
    fun cancel(message: String?) {
        finish(Activity.RESULT_CANCELED, message, false)
    }

    /**
     * setResult runs before finish, so the result reaches the caller. message may be null.
     */
    private fun finish(result: Int, message: String?, subscribed: Boolean) {
        activity.runOnUiThread {
            activity.setResult(
                result,
                Intent().putExtra(activity.getString(R.string.key_message), message).putExtra("subscribed", subscribed)
            )
            activity.finish()
        }
    }
}
