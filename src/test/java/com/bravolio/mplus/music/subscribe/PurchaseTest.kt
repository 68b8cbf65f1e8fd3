/*
 * Tests paying for a plan. invoice signs in a user, verifies the email on the test server, waits
 * for the start flow to end, and presses play so the playback gate opens the plans. It then picks
 * the first plan and waits for a purchase screen with more than one gateway. gateway taps a
 * gateway row and waits for a new QR sheet; checkByQr uses gateway 0, checks that the QR image
 * holds a bitmap, and presses check. One test saves the QR, gets the unpaid reply, pays the
 * invoice on the server and passes the gate. The other opens a bank app by intent and checks the
 * invoice again on resume.
 */
package com.bravolio.mplus.music.subscribe

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.dialogTexts
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.PurchaseActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /** A verified user without a subscription, stopped by the playback gate, picks a plan: the invoice's gateways. */
    private fun invoice(email: String): AppHost {
        AppHost.signIn(email)
        AppHost.server().verifyEmail(email)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // Once the genre screen is on top, play is called on the MainActivity at the bottom of the
        // stack, not on the top activity.
        host.waitFor { host.top() is com.bravolio.mplus.music.genre.FollowGenreActivity } // the start is over
        (host.stack[0].get() as MainActivity).play()
        host.waitFor { host.top() is SubscribeActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans)?.childCount ?: 0) > 0 }
        host.top().findViewById<RecyclerView>(R.id.mRecyclerViewPlans).getChildAt(0).performClick()
        // More than one row is needed because the bank test taps row 1.
        host.waitFor { host.top() is PurchaseActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 1 }
        return host
    }

    private fun gateway(host: AppHost, position: Int) {
        // The sheet is looked up by tag on each call, so the wait sees the current fragment.
        val sheet = { (host.top() as PurchaseActivity).supportFragmentManager.findFragmentByTag("mQRBottomSheet") }
        val before = sheet()
        host.top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(position).performClick()
        // The fragment must differ from the one found before the click and must have its view
        // created.
        host.waitFor { sheet()?.takeIf { it !== before }?.view != null }
    }

    /** The QR bottom sheet's "check payment". */
    private fun checkByQr(host: AppHost) {
        gateway(host, 0)
        val sheet = (host.top() as PurchaseActivity).supportFragmentManager.findFragmentByTag("mQRBottomSheet")!!
        assertNotNull((sheet.requireView().findViewById<ImageView>(R.id.mImageViewQR).drawable as BitmapDrawable).bitmap)
        sheet.requireView().findViewById<View>(R.id.mButtonCheck).performClick()
    }

    @Test
    fun anUnpaidInvoiceSaysSoAndOncePaidTheUserIsSubscribedAndPlaybackPasses() {
        val email = "purchase@tunebox.example"
        val host = invoice(email)
        // the QR sheet's "Татах" saves the QR to the pictures
        gateway(host, 0)
        // The storage permission is granted before saving, and a dialog then confirms the
        // download.
        shadowOf(host.top().application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.click("Татах")
        host.waitFor { dialogTexts().contains("Татаж дууслаа") }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        checkByQr(host)
        // The server's unpaid message is shown, and the purchase screen stays open.
        host.waitFor { dialogTexts().contains("The invoice is not paid yet.") }
        assertTrue(host.top() is PurchaseActivity)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        // The newest invoice is marked paid on the server by its id, so the next check succeeds.
        AppHost.server().payInvoice(AppHost.server().invoices().last()["id"] as Int)
        checkByQr(host)
        // A successful check closes both the purchase and the subscription screens.
        host.waitFor { host.stack.none { it.get() is PurchaseActivity || it.get() is SubscribeActivity } }
        assertTrue(UserPreference.getInstance().isSubscriptionActive)

        (host.stack[0].get() as MainActivity).play()
        host.settle(500)
        // With the subscription now active, play no longer opens the subscription screen.
        assertFalse(host.stack.any { it.get() is SubscribeActivity })
    }

    @Test
    fun aBankGatewayOpensTheBankAppAndTheInvoiceIsCheckedOnReturn() {
        val host = invoice("purchase-bank@tunebox.example")
        // The newest invoice's number should appear in the bank link.
        val number = AppHost.server().invoices().last()["number"]
        host.top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(1).performClick()
        var bank: Intent? = null
        // Polls up to 100 times: idle the main looper, then take the next started activity, or
        // sleep 20 ms and try again. That is at most about 2 s of sleeping.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            bank = shadowOf(host.top()).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (bank != null) break
        }
        // This fails here if no activity was started within the polls.
        bank!!
        assertEquals(Intent.ACTION_VIEW, bank.action)
        assertEquals("khanbank://q?invoice=$number", bank.dataString)
        // Pausing and resuming the top activity mimics coming back from the bank app; the resume
        // runs the invoice check, which gets the unpaid reply.
        host.stack.last().pause().resume()
        host.waitFor { dialogTexts().contains("The invoice is not paid yet.") }
        assertTrue(host.top() is PurchaseActivity)
        assertFalse(UserPreference.getInstance().isSubscriptionActive)
    }
}
