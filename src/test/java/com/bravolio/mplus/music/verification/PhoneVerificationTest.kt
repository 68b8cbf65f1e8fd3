/*
 * Drives phone verification under Robolectric against the in-process server: every test signs a
 * new user in, opens the profile editor, taps its phone field and waits for the number screen.
 * Sending a number leads to the code screen, where the test types the code it reads back from the
 * server. The tests cover a code that verifies the phone, numbers and a code that are refused, and
 * a phone gift that keeps the flow on the code screen until the server has a paid subscription.
 */
package com.bravolio.mplus.music.verification

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.dialogTexts
import com.bravolio.mplus.music.profile.EditUserActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

/** The profile editor opens the phone verification; the code is the one the server sent by SMS. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {
    /**
     * Used to look up the string resource that the wrong-code dialog is expected to show.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * AppHost keeps one server for the whole process, so a gift switched on by one test would
     * otherwise carry into the next.
     */
    @After
    fun noGift() = AppHost.server().setPhoneGift(false)

    private fun phoneScreen(email: String): AppHost {
        AppHost.signIn(email)
        val host = AppHost.launch(EditUserActivity::class.java, Intent())
        host.settle(300)
        host.top().findViewById<View>(R.id.mTextViewPhone).performClick()
        // AppHost builds the activity that the tap started only while it settles, so the test
        // waits for that activity to reach the top.
        host.waitFor { host.top() is PhoneVerifyActivity }
        return host
    }

    private fun send(host: AppHost, phone: String) {
        host.top().findViewById<EditText>(R.id.mEditTextPhoneNumber).setText(phone)
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
    }

    /**
     * Writes the whole code at once into the first input box of the OTP view.
     */
    private fun enter(host: AppHost, code: String) {
        (host.top().findViewById<OtpTextView>(R.id.mOtpTextView).getChildAt(0) as EditText).setText(code)
    }

    @Test
    fun thePhoneIsVerifiedWithTheCodeTheServerSent() {
        val host = phoneScreen("verify-phone@tunebox.example")
        send(host, "99110001")
        host.waitFor { host.top() is PhoneOPTActivity }
        assertEquals("99110001", host.top().findViewById<TextView>(R.id.mTextViewPhone).text.toString())
        enter(host, AppHost.server().verificationCode("99110001"))
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is EditUserActivity && UserPreference.getInstance().isPhoneVerified }
        assertEquals("99110001", host.top().findViewById<TextView>(R.id.mTextViewPhone).text.toString())
    }

    @Test
    fun theNumberMustHave8DigitsAndTheCodeMustMatch() {
        val host = phoneScreen("phone-rules@tunebox.example")
        send(host, "9911000")
        host.settle(800)
        assertTrue(host.top() is PhoneVerifyActivity)
        assertFalse(host.top().findViewById<View>(R.id.mButtonContinue).isSelected)

        // Eight characters with letters in them are refused with a dialog, which must be closed
        // before the next try.
        send(host, "9911abcd")
        host.waitFor { dialogTexts().contains("The phone must be 8 digits.") }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        send(host, "99110002")
        host.waitFor { host.top() is PhoneOPTActivity }
        val sent = AppHost.server().verificationCode("99110002")
        // Picks a code that surely differs from the one sent: a sent 0000 gives 1111, and any
        // other code gives 0000.
        enter(host, if (sent == "0000") "1111" else "0000")
        host.waitFor { dialogTexts().contains(app.getString(R.string.verify_code_wrong)) }
        assertTrue(host.top() is PhoneOPTActivity)
        assertFalse(UserPreference.getInstance().isPhoneVerified)
    }

    @Test
    fun theGiftWaitsForTheSubscriptionUntilItIsPaid() {
        val email = "gift-phone@tunebox.example"
        AppHost.server().setPhoneGift(true)
        val host = phoneScreen(email)
        send(host, "99110003")
        host.waitFor { host.top() is PhoneOPTActivity }
        enter(host, AppHost.server().verificationCode("99110003"))
        host.waitFor { dialogTexts().contains("Verified.") }
        // Running for 3.5 s shows that the flow is held: the code screen is still on top and no
        // subscription is stored.
        host.settle(3500)
        assertTrue(host.top() is PhoneOPTActivity)
        assertFalse(UserPreference.getInstance().isSubscriptionActive)

        // Paying for 30 days on the server releases the wait, and closing the dialog that follows
        // returns to the editor with both flags stored.
        AppHost.server().subscribe(email, 30)
        host.waitFor { dialogTexts().any { it.startsWith("Unitel") } }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is EditUserActivity }
        assertTrue(UserPreference.getInstance().isPhoneVerified)
        assertTrue(UserPreference.getInstance().isSubscriptionActive)
    }
}
