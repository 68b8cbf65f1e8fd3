/*
 * Tests paying for a plan through PayPal. checkout signs in with a verified email and calls
 * MainActivity.play to reach SubscribeActivity. It then taps the fourth plan and waits for
 * PaypalActivity to load the checkout page for the server's latest invoice. It returns the object
 * registered on the WebView as Android, so the tests call its cancel and success directly. Success
 * is expected to subscribe the member only after the server reports the invoice paid.
 */
package com.bravolio.mplus.music.paypal

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.paypal.ui.PaypalActivity
import com.bravolio.mplus.music.paypal.util.PaypalInterface
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

/** A PayPal plan's invoice opens PayPal's checkout page, whose bridge ("Android") reports the
 * outcome; the run calls the bridge as the page would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the four plans on one screen
class PaypalTest {

    private fun checkout(email: String): Pair<AppHost, PaypalInterface> {
        AppHost.signIn(email)
        AppHost.server().verifyEmail(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is com.bravolio.mplus.music.genre.FollowGenreActivity } // the start is over
        (host.stack[0].get() as MainActivity).play()
        host.waitFor { host.top() is SubscribeActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans)?.childCount ?: 0) > 3 }
        // Child 3 is the fourth plan; the wait above needs more than 3 children so that this one
        // exists.
        host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans).getChildAt(3).performClick()
        host.waitFor { host.top() is PaypalActivity && shadowOf(host.top().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl != null }
        val invoice = AppHost.server().invoices().last()
        val webView = shadowOf(host.top().findViewById<WebView>(R.id.mWebView))
        // The loaded URL must name the invoice that the tap just created, the last one in the
        // server's list.
        assertEquals(AppHost.server().url() + "/paypal/checkout?invoice=" + invoice["number"], webView.lastLoadedUrl)
        return host to webView.getJavascriptInterface("Android") as PaypalInterface
    }

    @Test
    fun thePagesSuccessOnAPaidInvoiceSubscribesAndItsCancelKeepsThePlans() {
        val (host, bridge) = checkout("paypal@tunebox.example")
        // Cancelling must return to the plans screen.
        bridge.cancel("Payment cancelled")
        host.waitFor { host.top() is SubscribeActivity }

        // Reopens the checkout from the plans each time it is called, so each success call reaches
        // a newly loaded page.
        val page = {
            host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans).getChildAt(3).performClick()
            host.waitFor { host.top() is PaypalActivity && shadowOf(host.top().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl != null }
            shadowOf(host.top().findViewById<WebView>(R.id.mWebView)).getJavascriptInterface("Android") as PaypalInterface
        }
        // Success on an unpaid invoice must show the not-paid message and leave the subscription
        // off; the dialog's button then dismisses it.
        page().success("Payment completed")
        host.waitFor("The invoice is not paid yet.")
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        val paid = page()
        // The latest invoice is paid on the server before success is called, so this call
        // subscribes the member, and both payment screens must then leave the stack.
        AppHost.server().payInvoice(AppHost.server().invoices().last()["id"] as Int)
        paid.success("Payment completed")
        host.waitFor { host.stack.none { it.get() is PaypalActivity || it.get() is SubscribeActivity } }
        assertTrue(AppHost.server().isSubscribed("paypal@tunebox.example"))
        (host.stack[0].get() as MainActivity).play()
        host.settle(500)
        assertFalse(host.stack.any { it.get() is SubscribeActivity })
    }
}
