/*
 * Checks email-and-password sign-in against AppHost's server under Robolectric. Each test starts
 * from signInScreen, fills the fields with type, and reads the result from dialog text and
 * UserPreference. A sign-in counts as complete only after the success dialog is closed and
 * MainActivity, kept at the bottom of the stack, shows MainFragment.
 */
package com.bravolio.mplus.music.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The start with no one signed in: MainActivity sends the user to the sign-in screen. */
    private fun signInScreen(): AppHost {
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is SignInActivity }
        return host
    }

    /**
     * Fills the fields without pressing the button, so a test can check whether the button is
     * clickable between inputs.
     */
    private fun type(host: AppHost, email: String, password: String) {
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText(email)
        host.top().findViewById<EditText>(R.id.mEditTextPassword).setText(password)
    }

    @Test
    fun signsInWithEmailAndPasswordAndReachesTheMainTabs() {
        AppHost.server().addUser("signin@tunebox.example", "secret123", "Sign In")
        val host = signInScreen()
        type(host, "signin@tunebox.example", "secret123")
        host.top().findViewById<View>(R.id.mButtonSignIn).performClick()
        host.waitFor(app.getString(R.string.successfully_login))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        // The sign-in screen was opened above MainActivity, which stays at the bottom of the stack
        // and gets MainFragment after success.
        val main = host.stack[0].get() as MainActivity
        host.waitFor { main.supportFragmentManager.fragments.any { it is MainFragment } }

        val user = UserPreference.getInstance()
        assertTrue(user.isLogged)
        assertEquals("signin@tunebox.example", user.email)
    }

    @Test
    fun aShortPasswordKeepsTheButtonOffAndAWrongOneIsRefused() {
        AppHost.server().addUser("wrongpw@tunebox.example", "secret123", "Wrong")
        val host = signInScreen()
        val button = host.top().findViewById<View>(R.id.mButtonSignIn)
        type(host, "wrongpw@tunebox.example", "12345")
        assertFalse(button.isClickable)
        type(host, "", "secret123")
        assertFalse(button.isClickable)

        type(host, "wrongpw@tunebox.example", "secret999")
        assertTrue(button.isClickable)
        button.performClick()
        host.waitFor(app.getString(R.string.failed))
        assertTrue(host.top() is SignInActivity)
        assertFalse(UserPreference.getInstance().isLogged)
    }
}
