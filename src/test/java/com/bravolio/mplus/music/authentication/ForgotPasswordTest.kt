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
        host.settle(2000)
        assertTrue(host.top() is SignInActivity)
        host.top().findViewById<View>(R.id.mTextViewForgotPass).performClick()
        host.settle(200)
        assertTrue(host.top() is ForgotPasswordActivity)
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
        host.settle(800)
        assertTrue(AppHost.server().received("mail").contains("forgot@tunebox.example"))
        assertTrue(host.texts().contains("We have e-mailed your password reset link."))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.settle(300)
        assertTrue(host.top() is SignInActivity)
    }

    @Test
    fun aBadAddressIsWarnedOnTheDeviceAndAnUnknownOneReportedFromTheServer() {
        val host = forgotPasswordScreen()
        send(host, "not-an-email")
        host.settle(100)
        assertTrue(host.texts().contains(app.getString(R.string.email_warning)))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.settle(100)
        assertNull(AppHost.dialog())

        send(host, "nobody@tunebox.example")
        host.settle(800)
        assertTrue(host.top() is ForgotPasswordActivity)
        assertTrue(dialogTexts().contains("утга буруу 422"))
        assertEquals(0, AppHost.server().received("mail").count { it == "nobody@tunebox.example" })
    }
}
