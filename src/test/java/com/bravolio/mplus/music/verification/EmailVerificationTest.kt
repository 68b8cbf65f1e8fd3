/*
 * Tests email verification started from the profile editor. codeScreen signs in, taps the shown
 * email to open verification, checks that the field is prefilled, replaces the address with the
 * target, continues, and checks that the code screen names that target. enter fills the code and
 * waits for the result dialog. The tests cover a correct code verifying the changed address
 * locally and on the server, a wrong code being refused with resend locked for a minute, and an
 * address owned by another account getting the server's field error.
 */
package com.bravolio.mplus.music.verification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.dialogTexts
import com.bravolio.mplus.music.profile.EditUserActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import `in`.aabhasjindal.otptextview.OtpTextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

/** The profile editor opens the email verification; the code is the one the server sent. */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun codeScreen(email: String, to: String = email): AppHost {
        AppHost.signIn(email)
        val host = AppHost.launch(EditUserActivity::class.java, Intent())
        host.waitFor(email)
        host.click(email)
        host.waitFor { host.top() is EmailVerificationActivity }
        // The verification screen starts with the current address filled in.
        assertEquals(email, host.top().findViewById<EditText>(R.id.mEditTextEmail).text.toString())
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText(to)
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
        host.waitFor { host.top() is EmailOPTActivity }
        // The code screen shows the target address in mTextViewPhone.
        assertEquals(to, host.top().findViewById<TextView>(R.id.mTextViewPhone).text.toString())
        return host
    }

    private fun enter(host: AppHost, code: String) {
        // Filling the first field of the code view triggers the check.
        val field = host.top().findViewById<OtpTextView>(R.id.mOtpTextView).getChildAt(0) as EditText
        field.setText(code)
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
    }

    @Test
    fun theEmailIsVerifiedWithTheCodeTheServerSent() {
        val email = "verify-email@tunebox.example"
        val host = codeScreen(email, "changed-email@tunebox.example")
        assertFalse(UserPreference.getInstance().isVerified)
        // The code comes from the server for the new address, not the signed-in one.
        enter(host, AppHost.server().verificationCode("changed-email@tunebox.example"))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is EditUserActivity && UserPreference.getInstance().isVerified }
        // Once verified, the warning icon is gone and the editor shows the new address; the
        // server's user record is verified too.
        assertEquals(View.GONE, host.top().findViewById<View>(R.id.mImageViewEmailWarning).visibility)
        assertEquals("changed-email@tunebox.example", host.top().findViewById<TextView>(R.id.mTextViewEmail).text.toString())
        assertEquals(true, JSONObject(AppHost.server().user("changed-email@tunebox.example")).getBoolean("verified"))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCodeIsSentAgainOnlyAfterAMinute() {
        val email = "wrong-code@tunebox.example"
        val host = codeScreen(email)
        val sent = AppHost.server().verificationCode(email)
        // This picks a code that surely differs from the one sent: "1111" if the sent code is
        // "0000", otherwise "0000".
        enter(host, if (sent == "0000") "1111" else "0000")
        assertTrue(host.top() is EmailOPTActivity)
        assertTrue(dialogTexts().contains(app.getString(R.string.verify_code_wrong)))
        assertFalse(UserPreference.getInstance().isVerified)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        val resend = host.top().findViewById<View>(R.id.mButtonReSend)
        // Resend is disabled right after sending. Advancing the main looper 61 seconds enables it,
        // and clicking it disables it again.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        host.waitFor { !resend.isEnabled }
        // The first send plus the resend give at least two send requests in the server's log.
        assertTrue(AppHost.server().requests().count { it.startsWith("POST /api/user/verification:send") } >= 2)
    }

    @Test
    fun anAddressTakenByAnotherAccountGetsTheServerFieldError() {
        // Another account owns the target address before the change is tried.
        AppHost.server().addUser("owner@tunebox.example", "secret123", "Owner")
        AppHost.signIn("second@tunebox.example")
        val host = AppHost.launch(EditUserActivity::class.java, Intent())
        host.waitFor("second@tunebox.example")
        host.click("second@tunebox.example")
        host.waitFor { host.top() is EmailVerificationActivity }
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText("owner@tunebox.example")
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
        host.waitFor { dialogTexts().contains("The email has already been taken.") }
        assertTrue(host.top() is EmailVerificationActivity)
        // assertNotEquals(true, …) passes for false or null, so it checks only that the user did
        // not become verified.
        assertNotEquals(true, UserPreference.getInstance().isVerified)
    }
}
