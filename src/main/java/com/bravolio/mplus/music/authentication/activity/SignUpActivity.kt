/*
 * Drives the email sign-up form, where the continue button and the password field's Done action
 * both call emailValidation. That method runs validate and then posts the form fields to the
 * "register" endpoint. A response with an "auth" object stores the token and user data in
 * UserPreference and shows a success dialog whose close button returns RESULT_OK. A failed request
 * hands its error body to UnProcessableEntity, and onError receives UnProcessableEntity events
 * through EventBus only between onStart and onStop. The terms text is built from HTML, and its
 * links are rewired to open in-app webview deep links.
 */
package com.bravolio.mplus.music.authentication.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.event.UnProcessableEntity
import com.bravolio.mplus.music.authentication.fragment.SocialFragment
import com.bravolio.mplus.music.databinding.ActivitySignUpBinding
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SignUpActivity : BaseAuthActivity(), SocialFragment.OnListener {

    private lateinit var binding: ActivitySignUpBinding

    /**
     * matches() requires the whole string to fit the platform email pattern, so text with leading
     * or trailing spaces fails.
     */
    private fun emailPattern(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * This is the single entry for both the button and the keyboard Done action. It stops before
     * any network call once validate has shown a warning.
     */
    private fun emailValidation() {
        hideKeyboard(this)
        if (!validate()) return

        showLoadingDialog()
        // The values are sent as typed, without trimming. The name and phone fields are never
        // checked by validate, so they may be empty.
        val requestBody: Map<String, String> = mapOf(
            "email" to binding.mEditTextEmail.text.toString(),
            "password" to binding.mEditTextPassword.text.toString(),
            "name" to binding.mEditTextName.text.toString(),
            "phone" to binding.mEditTextPhone.text.toString()
        )
        HttpRequest.Builder()
            .postANRequest("register", requestBody)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    dismissLoading()
                    // A response without an "auth" object returns here, after the loading dialog
                    // is dismissed, and nothing is stored or shown. A missing "user" object
                    // becomes an empty object, so putFromJSONObject always gets a non-null
                    // argument.
                    val auth: JSONObject = response?.optJSONObject("auth") ?: return
                    val user: JSONObject = response.optJSONObject("user") ?: JSONObject()
                    UserPreference.getInstance().apply {
                        putAccessTokenFromJSONObject(auth)
                        putFromJSONObject(user)
                    }

                    // Clears inline errors left over from an earlier failed attempt.
                    if (binding.mTextViewEmailError.text.isNotEmpty()) binding.mTextViewEmailError.text = ""
                    if (binding.mTextViewPasswordError.text.isNotEmpty()) binding.mTextViewPasswordError.text = ""

                    val context = this@SignUpActivity
                    val dialog = SuccessDialog(context).apply {
                        setDesc(getString(R.string.successfully_registered))
                        setButtonText(getString(R.string.close))
                        // The result is set only when the user closes the dialog, so the caller
                        // receives RESULT_OK with the extra "register" set to "success".
                        onClose {
                            val intent = Intent()
                            intent.putExtra("register", "success")
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                    val alertDialog = dialog.create()
                    // Skips showing a window for an activity that is already closing.
                    if (!isFinishing) alertDialog.show()
                }

                override fun onError(anError: ANError?) {
                    dismissLoading()
                    // The error body is null when anError itself is null.
                    UnProcessableEntity.Builder(anError?.errorBody).build().subscribe()
                }

            })
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range and with the same flags, so a tap
     * opens an in-app webview deep link instead of the default URL handler. Any URL containing
     * "privacy" gets the privacy policy title, and every other URL gets the terms title. The title
     * and URL are concatenated without encoding.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start: Int = strBuilder.getSpanStart(span)
        val end: Int = strBuilder.getSpanEnd(span)
        val flags: Int = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (span.url.contains("privacy")) {
                    this@SignUpActivity.launchDeepLink("mmusic://q?view=webview&title=" + getString(R.string.privacy_policy) + "&url=" + span.url)
                } else {
                    this@SignUpActivity.launchDeepLink("mmusic://q?view=webview&title=" + getString(R.string.terms) + "&url=" + span.url)
                }
            }
        }
        // Start, end and flags are read before removeSpan, because a span that has been removed no
        // longer reports a position.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun setTextViewHTML(text: TextView, html: String) {
        val sequence: CharSequence =
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        // getSpans returns an array snapshot of every anchor, so replacing spans inside the loop
        // does not disturb the iteration.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        // ClickableSpan only receives taps when a LinkMovementMethod is installed.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showWarning(message: String) {
        val btn = getString(R.string.close)
        showWarningDialog(message, btn, true)
    }

    private fun validate(): Boolean {
        if (binding.mEditTextEmail.text.toString().isEmpty()) {
            val warning = getString(R.string.email_required)
            showWarning(warning)
            return false
        }

        if (!emailPattern(binding.mEditTextEmail.text.toString())) {
            val warning = getString(R.string.email_warning)
            showWarning(warning)
            return false
        }

        if (binding.mEditTextPassword.text.toString().isEmpty()) {
            val warning = getString(R.string.password_required)
            showWarning(warning)
            return false
        }

        if (binding.mEditTextPassword.length() < 8) {
            val warning = getString(R.string.password_warning)
            showWarning(warning)
            return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before the binding is inflated, so the views are created with the
        // chosen theme.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both anchors are later replaced by makeLinkClickable. The terms URL does not contain
        // "privacy", so it is given the terms title.
        val privacyHtmlText = getString(R.string.prompt_terms_of_use_1) + " " +
                "<a href='https://help.web.example/tos/'><b> " + getString(R.string.prompt_terms_of_use_2) + "</b></a> " +
                getString(R.string.and) + " <a href='https://help.web.example/privacy/'><b>" + getString(R.string.prompt_terms_of_use_3) + "</b></a>" + getString(R.string.prompt_terms_of_use_4)
        setTextViewHTML(binding.mTextViewTerms, privacyHtmlText)
        // Only IME_ACTION_DONE is consumed. Other actions return false, so the default editor
        // handling still runs.
        binding.mEditTextPassword.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    emailValidation()
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.mButtonContinue.setOnClickListener {
            emailValidation()
        }

        // The eye icon's selected state records whether the password is visible. Unselected
        // switches the field to plain text and marks the icon selected, and selected masks the
        // field again.
        binding.mImageViewEye.setOnClickListener {
            if (!binding.mImageViewEye.isSelected) {
                binding.mEditTextPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.mImageViewEye.isSelected = true
            } else {
                binding.mEditTextPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.mImageViewEye.isSelected = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister call in onStop, so an UnProcessableEntity event that arrives
        // while the activity is stopped is not shown.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Up only finishes without setting a result, so the caller sees the default RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onError(event: UnProcessableEntity) {
        val msg = event.message
        val btn = getString(R.string.close)

        showWarningDialog(msg, btn, true)
        binding.mTextViewEmailError.text = if (event.email.isNotEmpty()) event.email else ""
        binding.mTextViewPasswordError.text = if (event.password.isNotEmpty()) event.password else ""
    }

    /**
     * Both SocialFragment callbacks hand off to the login flows in BaseAuthActivity.
     */
    override fun onFacebook() {
        facebookLogin()
    }

    override fun onGoogle() {
        googleLogin()
    }

}
