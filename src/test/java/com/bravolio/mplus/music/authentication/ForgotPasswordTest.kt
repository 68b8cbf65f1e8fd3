/*
 * Covers the forgot-password screen under Robolectric, with AppHost's server as the backend.
 * forgotPasswordScreen must come first: it starts MainActivity with no one signed in and taps from
 * SignInActivity through to ForgotPasswordActivity. send then types an address and submits it.
 * Outcomes are read from dialog texts and from the addresses the server logged under mail.
 */
package com.bravolio.mplus.music.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.ForgotPasswordActivity
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun forgotPasswordScreen(): AppHost {
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is SignInActivity }
        host.top().findViewById<View>(R.id.mTextViewForgotPass).performClick()
        host.waitFor { host.top() is ForgotPasswordActivity }
        return host
    }

    private fun send(host: AppHost, email: String) {
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText(email)
        host.top().findViewById<View>(R.id.mButtonSend).performClick()
    }

    @Test
    fun aForgottenPasswordIsRequestedAndTheServerMessageShown() {
        AppHost.server().addUser("forgot@tunebox.example", "secret123", "Forgot")
        val host = forgotPasswordScreen()
        send(host, "forgot@tunebox.example")
        host.waitFor("We have e-mailed your password reset link.")
        assertTrue(AppHost.server().received("mail").contains("forgot@tunebox.example"))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is SignInActivity }
    }

    @Test
    fun aBadAddressIsWarnedOnTheDeviceAndAnUnknownOneReportedFromTheServer() {
        // A malformed address is warned about on the device. The server's 422 text for an unknown
        // address is shown while the screen stays open, and no mail is logged for that address.
        val host = forgotPasswordScreen()
        send(host, "not-an-email")
        host.waitFor(app.getString(R.string.email_warning))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        // The warning dialog must be gone first, so the later dialog search cannot match it.
        host.waitFor { AppHost.dialog() == null }

        send(host, "nobody@tunebox.example")
        host.waitFor { dialogTexts().contains("утга буруу 422") }
        assertTrue(host.top() is ForgotPasswordActivity)
        assertEquals(0, AppHost.server().received("mail").count { it == "nobody@tunebox.example" })
    }
}
