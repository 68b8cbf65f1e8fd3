/*
 * Signs a user in with email and password and offers links to sign up, to reset the password, and
 * to social login. A password login checks the network, sends the credentials through the view
 * model, stores the returned access token and then fetches the user. Sign-up runs as an activity
 * result, and a successful result carrying a "register" or "signed_in" extra ends authentication
 * through finishAuth. The sign-in button is styled and made clickable from the length of the
 * password and whether the email is filled. Error entities posted on the default EventBus show as
 * warnings while the activity is started.
 */
package com.bravolio.mplus.music.authentication.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.event.UnProcessableEntity
import com.bravolio.mplus.music.authentication.fragment.SocialFragment
import com.bravolio.mplus.music.databinding.ActivitySignInBinding
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import org.greenrobot.eventbus.Subscribe

class SignInActivity : BaseAuthActivity(), View.OnClickListener, SocialFragment.OnListener {

    private lateinit var binding: ActivitySignInBinding

    /**
     * Read once when the activity object is constructed and used for both the theme and the logo
     * state.
     */
    private var isDarkTheme: Boolean = AppPreference.getInstance().isDarkTheme()

    /**
     * This is registered as a property initializer, so the launcher exists before the activity
     * starts, which registerForActivityResult requires.
     */
    private val startActivityForResult =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Any other OK result, or a cancelled one, leaves the user on this screen.
                if (it.data?.hasExtra("register") == true || it.data?.hasExtra("signed_in") == true) {
                    finishAuth()
                }
            }
        }

    private fun forgotPasswordClicked() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    private fun loginRequest() {
        hideKeyboard(this)
        // Without a network, only a warning is shown and no loading dialog is opened.
        if (!isNetworkAvailable()) {
            showWarningDialog(
                desc = getString(R.string.please_check_internet_connection),
                buttonText = getString(R.string.close),
                cancelable = true
            )
            return
        }
        showLoadingDialog()
        // Complete the short "@music" domain to the full address
        if (binding.mEditTextEmail.text.toString().endsWith("@music")) {
            binding.mEditTextEmail.text.insert(binding.mEditTextEmail.text.length, ".plus")
        }
        val params = HashMap<String, String>()
        params["email"] = binding.mEditTextEmail.text.toString()
        params["password"] = binding.mEditTextPassword.text.toString()
        viewModel.login(params).observe(this) {
            dismissLoading()
            // A non-null result is treated as success: the token is saved before getUserRequest so
            // that the user request can use it.
            if (it != null) {
                UserPreference.getInstance().putAccessTokenFromJson(it)
                getUserRequest()
            } else {
                showWarningDialog(
                    desc = getString(R.string.failed),
                    buttonText = getString(R.string.close),
                    cancelable = true
                )
            }
        }
    }

    private fun signUpClicked() {
        startActivityForResult.launch(Intent(this, SignUpActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Marks the sign-in as cancelled for whatever launched this screen.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.mButtonSignIn -> loginRequest()
            binding.mButtonSignUp -> signUpClicked()
            binding.mTextViewForgotPass -> forgotPasswordClicked()
            binding.mImageViewEye -> {
                // The icon's selected state records whether the password is currently shown as
                // plain text.
                if (!binding.mImageViewEye.isSelected) {
                    binding.mEditTextPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.mImageViewEye.isSelected = true
                } else {
                    binding.mEditTextPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.mImageViewEye.isSelected = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDarkTheme) {
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        } else {
            setTheme(R.style.AppTheme_Light_NoActionbar)
        }
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mEditTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The check runs only when the password changes, so editing the email alone does
                // not update the button. For example, a 5-character password or an empty email
                // leaves the button unselected and not clickable.
                if ((editable?.length ?: 0) < 6 || binding.mEditTextEmail.text.isEmpty()) {
                    binding.mButtonSignIn.isSelected = false
                    binding.mButtonSignIn.isClickable = false
                } else {
                    binding.mButtonSignIn.isSelected = true
                    binding.mButtonSignIn.isClickable = true
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        // The keyboard's done action calls loginRequest directly, without the button's length
        // check.
        binding.mEditTextPassword.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                loginRequest()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The logo's selected state mirrors the theme, presumably so that its drawable can switch
        // variants.
        binding.mImageViewLogo.isSelected = isDarkTheme

        binding.mImageViewEye.setOnClickListener(this)
        binding.mButtonSignIn.setOnClickListener(this)
        binding.mButtonSignUp.setOnClickListener(this)
        binding.mTextViewForgotPass.setOnClickListener(this)
    }

    @Subscribe
    fun onError(entity: UnProcessableEntity) {
        showWarningDialog(
            desc = entity.message,
            buttonText = getString(R.string.close),
            cancelable = true
        )
    }

    /**
     * Both social callbacks come from SocialFragment and hand off to the login flows of
     * BaseAuthActivity.
     */
    override fun onFacebook() {
        facebookLogin()
    }

    override fun onGoogle() {
        googleLogin()
    }

    override fun onStart() {
        super.onStart()
        // Same pairing as in onStop, so that onError only fires while the activity is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }
}
