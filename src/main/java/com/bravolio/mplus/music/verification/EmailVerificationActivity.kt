/*
 * Collects an email address, posts it to a verification-send endpoint, then opens EmailOPTActivity
 * to enter the code and hands a successful result back to whoever started this screen. The
 * continue button's selected and activated flags track whether the field matches Android's email
 * pattern, and clicks do nothing unless it is selected. EventBus registration between onStart and
 * onStop lets Report and UnProcessableEntity events raise warning dialogs while the screen is
 * visible. Network failures with codes 0, 500 and 422 each produce a dialog.
 */
package com.bravolio.mplus.music.verification

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.BaseAuthActivity
import com.bravolio.mplus.music.authentication.event.UnProcessableEntity
import com.bravolio.mplus.music.databinding.ActivityVerificationBinding
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class EmailVerificationActivity:BaseAuthActivity() {
    companion object {
        private const val TAG = "VerificationActivity"
    }

    private lateinit var binding: ActivityVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the binding is inflated so the layout resolves attributes
        // from the chosen theme.
        if (AppPreference.getInstance().isDarkTheme()){
            setTheme(R.style.AppTheme_Dark)
        }else{
            setTheme(R.style.AppTheme_Light)
        }
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The prefilled email is checked once here because the TextWatcher below only reacts to
        // later edits.
        binding.mEditTextEmail.setText(UserPreference.getInstance().email)

        val email = binding.mEditTextEmail.text
        if (email.isValidEmail()) {
            binding.mButtonContinue.isSelected = true
            binding.mButtonContinue.isActivated = true
        }

        binding.mEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val mButtonContinue = binding.mButtonContinue
                // Selected and activated are always set together; isSelected is the flag the click
                // listener reads to decide whether to send.
                if (s != null && s.isValidEmail()) {
                    mButtonContinue.isSelected = true
                    mButtonContinue.isActivated = true
                } else {
                    mButtonContinue.isSelected = false
                    mButtonContinue.isActivated = false
                }
            }

        })

        binding.mButtonContinue.setOnClickListener {
            // The button stays clickable, so an invalid address is filtered here rather than by
            // disabling the view.
            if (binding.mButtonContinue.isSelected) {
                sendOPT()
            }
        }
    }

    /**
     * EventBus routes by parameter type, so this overload receives only Report events and the one
     * below only UnProcessableEntity events.
     */
    @Subscribe
    fun onError(report: Report) {
        showWarningDialog(report.message, getString(R.string.close), true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped reach no dialog here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onError(entity: UnProcessableEntity) {
        showWarningDialog(entity.message, getString(R.string.close), true)
    }

    fun CharSequence?.isValidEmail() =
            !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    private fun sendOPT() {
        // Both callbacks dismiss this dialog, so every request outcome clears it.
        showLoadingDialog()
        val email = binding.mEditTextEmail.text.toString()
        HttpRequest.Builder()
            .postANRequest("user/verification:send", mapOf("email" to email))
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onError(anError: ANError?) {
                    hideKeyboard(this@EmailVerificationActivity)
                    dismissLoading()
                    // A body that is not valid JSON falls back to an empty object, so the 422
                    // branch finds no errors and shows a null message.
                    val response = if (anError?.errorBody != null) {
                        runCatching { JSONObject(anError.errorBody) }.getOrDefault(JSONObject())
                    } else {
                        JSONObject()
                    }
                    // An errorCode of 0 means no HTTP response arrived; codes not listed here show
                    // no dialog, though the loading dialog is already gone.
                    when (anError?.errorCode) {
                        0 -> {
                            showWarningDialog(
                                getString(R.string.please_check_internet_connection),
                                getString(R.string.close),
                                true
                            )
                        }
                        500 -> {
                            showWarningDialog(
                                getString(R.string.server_error),
                                getString(R.string.close),
                                true
                            )
                        }
                        422 -> {
                            // For a body like {"errors":{"email":["taken"]}} the dialog shows
                            // "taken"; only the first entry of the email array is used.
                            var message: String? = null
                            val errors = response.optJSONObject("errors")
                            if (errors != null) {
                                val error = errors.optJSONArray("email")
                                if (error != null) {
                                    message = error.optString(0)
                                }
                            }
                            showWarningDialog(
                                message,
                                getString(R.string.close),
                                true
                            )
                        }

                    }
                }

                override fun onResponse(response: JSONObject?) {
                    hideKeyboard(this@EmailVerificationActivity)
                    dismissLoading()
                    val intent = Intent(this@EmailVerificationActivity, EmailOPTActivity::class.java)
                    // The address is sent under the key "phone", so code reading this intent must
                    // use that key.
                    intent.putExtra("phone", binding.mEditTextEmail.text.toString())
                    startActivityForResult.launch(intent)
                }
            })
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // A missing intent or missing extra counts as not verified, and this screen then
                // stays open.
                val verified =
                    data?.getBooleanExtra(getString(R.string.key_verified), false) ?: false
                if (verified) {
                    val intent = Intent()
                    intent.putExtra(getString(R.string.key_verified), true)
                    // The type extra tells the caller that email, not another channel, was
                    // verified.
                    intent.putExtra(getString(R.string.key_type), getString(R.string.key_email))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
}
