package com.bravolio.mplus.music.paypal

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.paypal.ui.PaypalActivity
import com.bravolio.mplus.music.paypal.util.PaypalInterface
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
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
        host.settle(2000)
        (host.stack[0].get() as MainActivity).play()
        host.settle(800)
        assertTrue(host.top() is SubscribeActivity)
        host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans).getChildAt(3).performClick()
        host.settle(1000)
        assertTrue(host.top() is PaypalActivity)
        val invoice = AppHost.server().invoices().last()
        val webView = shadowOf(host.top().findViewById<WebView>(R.id.mWebView))
        assertEquals(AppHost.server().url() + "/paypal/checkout?invoice=" + invoice["number"], webView.lastLoadedUrl)
        return host to webView.getJavascriptInterface("Android") as PaypalInterface
    }

    @Test
    fun thePagesSuccessReturnsSubscribedAndItsCancelKeepsThePlans() {
        val (host, bridge) = checkout("paypal@tunebox.example")
        bridge.cancel("Payment cancelled")
        host.settle(300)
        assertTrue(host.top() is SubscribeActivity)

        host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans).getChildAt(3).performClick()
        host.settle(1000)
        val page = shadowOf(host.top().findViewById<WebView>(R.id.mWebView)).getJavascriptInterface("Android") as PaypalInterface
        AppHost.server().payInvoice(AppHost.server().invoices().last()["id"] as Int)
        page.success("Payment completed")
        host.settle(300)
        assertFalse(host.stack.any { it.get() is PaypalActivity || it.get() is SubscribeActivity })
        assertTrue(AppHost.server().isSubscribed("paypal@tunebox.example"))
    }
}
