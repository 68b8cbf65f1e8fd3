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

    private fun codeScreen(email: String): AppHost {
        AppHost.signIn(email)
        val host = AppHost.launch(EditUserActivity::class.java, Intent())
        host.settle(300)
        host.top().findViewById<View>(R.id.mConstraintLayoutEmail).performClick()
        host.settle(200)
        assertTrue(host.top() is EmailVerificationActivity)
        assertEquals(email, host.top().findViewById<EditText>(R.id.mEditTextEmail).text.toString())
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
        host.settle(800)
        assertTrue(host.top() is EmailOPTActivity)
        assertEquals(email, host.top().findViewById<TextView>(R.id.mTextViewPhone).text.toString())
        return host
    }

    private fun enter(host: AppHost, code: String) {
        val field = host.top().findViewById<OtpTextView>(R.id.mOtpTextView).getChildAt(0) as EditText
        field.setText(code)
        host.settle(800)
    }

    @Test
    fun theEmailIsVerifiedWithTheCodeTheServerSent() {
        val email = "verify-email@tunebox.example"
        val host = codeScreen(email)
        assertFalse(UserPreference.getInstance().isVerified)
        enter(host, AppHost.server().verificationCode(email))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.settle(500)
        assertTrue(host.top() is EditUserActivity)
        assertTrue(UserPreference.getInstance().isVerified)
        assertEquals(View.GONE, host.top().findViewById<View>(R.id.mImageViewEmailWarning).visibility)
        assertEquals(true, JSONObject(AppHost.server().user(email)).getBoolean("verified"))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCodeIsSentAgainOnlyAfterAMinute() {
        val email = "wrong-code@tunebox.example"
        val host = codeScreen(email)
        val sent = AppHost.server().verificationCode(email)
        enter(host, if (sent == "0000") "1111" else "0000")
        assertTrue(host.top() is EmailOPTActivity)
        assertTrue(dialogTexts().contains(app.getString(R.string.verify_code_wrong)))
        assertFalse(UserPreference.getInstance().isVerified)
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()

        val resend = host.top().findViewById<View>(R.id.mButtonReSend)
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        host.settle(800)
        assertFalse(resend.isEnabled)
        assertTrue(AppHost.server().requests().count { it.startsWith("POST /api/user/verification:send") } >= 2)
    }

    @Test
    fun anAddressTakenByAnotherAccountGetsTheServerFieldError() {
        AppHost.server().addUser("owner@tunebox.example", "secret123", "Owner")
        AppHost.signIn("second@tunebox.example")
        val host = AppHost.launch(EditUserActivity::class.java, Intent())
        host.settle(300)
        host.top().findViewById<View>(R.id.mConstraintLayoutEmail).performClick()
        host.settle(200)
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText("owner@tunebox.example")
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
        host.settle(800)
        assertTrue(host.top() is EmailVerificationActivity)
        assertTrue(dialogTexts().contains("The email has already been taken."))
        assertNotEquals(true, UserPreference.getInstance().isVerified)
    }
}
