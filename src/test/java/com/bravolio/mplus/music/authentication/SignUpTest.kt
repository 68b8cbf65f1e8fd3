/*
 * Covers the sign-up form reached from the sign-in screen, against AppHost's server under
 * Robolectric. signUpScreen opens the form and fill overwrites all four fields before pressing
 * continue, so the same open form can be submitted many times. The tests cover a successful
 * sign-up, checks done on the device, a field error from the server, and the terms link opening
 * the in-app web view.
 */
package com.bravolio.mplus.music.authentication

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.authentication.activity.SignUpActivity
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.web_view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val app = RuntimeEnvironment.getApplication()

    /** From the start (no one signed in) to the sign-up form, as the sign-in screen opens it. */
    private fun signUpScreen(): AppHost {
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top() is SignInActivity }
        host.top().findViewById<View>(R.id.mButtonSignUp).performClick()
        host.waitFor { host.top() is SignUpActivity }
        return host
    }

    /**
     * Name defaults to New User, which the first test reads back from UserPreference after
     * sign-up, and phone defaults to empty.
     */
    private fun fill(host: AppHost, email: String, password: String, name: String = "New User", phone: String = "") {
        host.top().findViewById<EditText>(R.id.mEditTextEmail).setText(email)
        host.top().findViewById<EditText>(R.id.mEditTextPassword).setText(password)
        host.top().findViewById<EditText>(R.id.mEditTextName).setText(name)
        host.top().findViewById<EditText>(R.id.mEditTextPhone).setText(phone)
        host.top().findViewById<View>(R.id.mButtonContinue).performClick()
    }

    @Test
    fun aNewUserSignsUpAndIsSignedIntoTheMainTabs() {
        val host = signUpScreen()
        fill(host, "signup@tunebox.example", "longsecret1")
        host.waitFor(app.getString(R.string.successfully_registered))
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        val main = host.stack[0].get() as MainActivity
        // Both auth screens must be gone from the stack, not merely covered, and MainActivity must
        // show MainFragment.
        host.waitFor { host.stack.none { it.get() is SignInActivity || it.get() is SignUpActivity } && main.supportFragmentManager.fragments.any { it is MainFragment } }

        assertTrue(UserPreference.getInstance().isLogged)
        assertEquals("New User", UserPreference.getInstance().name)
    }

    @Test
    fun theFormIsCheckedOnTheDeviceThenTheServerGivesFieldErrors() {
        AppHost.server().addUser("taken@tunebox.example", "secret123", "Taken")
        val host = signUpScreen()
        // Counts register requests before the loop, so the later equality shows that none of the
        // four bad inputs reached the server.
        val before = AppHost.server().requests().count { it.startsWith("POST /api/register") }
        // Each case pairs an email and a password with the warning expected. Order matters: a
        // missing or malformed email is checked with a good password, and a missing or short
        // password with a good email.
        for ((email, password, warning) in listOf(
            Triple("", "longsecret1", R.string.email_required),
            Triple("not-an-email", "longsecret1", R.string.email_warning),
            Triple("ok@tunebox.example", "", R.string.password_required),
            Triple("ok@tunebox.example", "short", R.string.password_warning),
        )) {
            fill(host, email, password)
            host.waitFor(app.getString(warning))
            // Closes each warning so the next fill starts without an open dialog.
            AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        }
        assertEquals(before, AppHost.server().requests().count { it.startsWith("POST /api/register") })

        fill(host, "taken@tunebox.example", "longsecret1")
        // A well-formed form with a taken email passes the device checks, and the server's message
        // is shown.
        host.waitFor("The email has already been taken.")
        assertTrue(host.top() is SignUpActivity)
        assertEquals("The email has already been taken.", host.top().findViewById<TextView>(R.id.mTextViewEmailError).text.toString())
        // The password error view stays empty, so the server's error lands only on the email
        // field.
        assertEquals("", host.top().findViewById<TextView>(R.id.mTextViewPasswordError).text.toString())
        assertTrue(host.texts().contains("The email has already been taken."))
    }

    @Test
    fun theTermsLinkOpensTheInAppWebView() {
        val host = signUpScreen()
        val terms = host.top().findViewById<TextView>(R.id.mTextViewTerms)
        val text = terms.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The terms text must carry exactly two clickable spans. The second opens the privacy
        // page, passing its URL and title as intent extras.
        assertEquals(2, spans.size)
        spans[1].onClick(terms)
        host.waitFor { host.top() is WebViewActivity }
        assertEquals("https://help.web.example/privacy/", host.top().intent.getStringExtra(app.getString(R.string.key_url)))
        assertEquals(app.getString(R.string.privacy_policy), host.top().intent.getStringExtra(app.getString(R.string.key_title)))
    }
}
