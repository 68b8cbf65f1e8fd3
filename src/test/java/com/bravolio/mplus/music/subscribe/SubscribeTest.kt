/*
 * Tests the subscription screen that the playback gate opens. plans signs in without a
 * subscription, waits for the start flow, and presses play on the bottom MainActivity. pick taps a
 * row by position: 0 is the first plan and 2 is the promo code row. The first test shows that an
 * unverified user must verify by emailed code before an invoice is made. The second shows promo
 * codes being refused by the app for length and by the server when unknown, and accepted when the
 * server created them.
 */
package com.bravolio.mplus.music.subscribe

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.dialogTexts
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.PurchaseActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.verification.EmailOPTActivity
import com.bravolio.mplus.music.verification.EmailVerificationActivity
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    /**
     * The application is used to read string resources for the expected messages.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A signed-in user without a subscription presses play: the playback gate opens the plans. */
    private fun plans(email: String): AppHost {
        AppHost.signIn(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is com.bravolio.mplus.music.genre.FollowGenreActivity } // the start is over
        (host.stack[0].get() as MainActivity).play()
        // The plan list is ready once the month plans and the promo row all show.
        host.waitFor { host.top() is SubscribeActivity && host.texts().containsAll(listOf("1 month", "12 months", "Promo code")) }
        return host
    }

    private fun pick(host: AppHost, position: Int) {
        val list = host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans)
        list.getChildAt(position).performClick()
    }

    @Test
    fun thePlanAsksForVerificationThenMakesAnInvoice() {
        val email = "subscribe@tunebox.example"
        val host = plans(email)
        pick(host, 0)
        // An unverified user gets the must-verify dialog, whose button leads to email
        // verification.
        host.waitFor(app.getString(R.string.must_verify))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is EmailVerificationActivity }
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
        host.waitFor { host.top() is EmailOPTActivity }
        (host.top().findViewById<OtpTextView>(R.id.mOtpTextView).getChildAt(0) as EditText)
            .setText(AppHost.server().verificationCode(email))
        // Filling the first field of the code view with the server's code triggers the check; its
        // result dialog's button continues to the invoice.
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // The purchase screen lists exactly two gateways.
        host.waitFor { host.top() is PurchaseActivity && host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 2 }
        val invoice = AppHost.server().invoices().last()
        assertEquals(email, invoice["email"])
        // The first plan row gives plan_id 1, and the new invoice is unpaid.
        assertEquals(1, invoice["plan_id"])
        assertEquals(false, invoice["paid"])
        // Making an invoice alone does not activate the subscription.
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
    }

    private fun promo(host: AppHost, code: String) {
        pick(host, 2)
        // The wait ends only once the top dialog is a PromoDialog.
        host.waitFor { AppHost.dialog() is PromoDialog }
        val dialog = ShadowDialog.getLatestDialog() as PromoDialog
        dialog.findViewById<EditText>(R.id.mEditText).setText(code)
        dialog.findViewById<View>(R.id.mButtonSave).performClick()
    }

    @Test
    fun aPromoCodeNeeds9CharactersAndMustBeOneTheServerMade() {
        val host = plans("promo@tunebox.example")
        // "ABCDEFGH" has 8 characters, one short, and gets the app's own invalid-code message.
        promo(host, "ABCDEFGH")
        host.waitFor { dialogTexts().contains(app.getString(R.string.invalid_promo_code)) }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // "UNKNOWN99" has 9 characters and passes the length check, but the server refuses it; the
        // message shown carries status 422.
        promo(host, "UNKNOWN99")
        host.waitFor { dialogTexts().contains("утга буруу 422") }
        assertTrue(host.top() is SubscribeActivity)
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // The server is given a 9-character code worth 30 days, which the next entry then uses.
        AppHost.server().createPromoCode("SPRING-25", 30)
        promo(host, "SPRING-25")
        host.waitFor { dialogTexts().contains("30 days of M+ Music added.") }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        // Accepting the code closes the subscription screen and activates the subscription.
        host.waitFor { host.stack.none { it.get() is SubscribeActivity } }
        assertTrue(UserPreference.getInstance().isSubscriptionActive)
    }
}
