/*
 * Collects a phone number, asks the server to send a verification code to it, then opens
 * PhoneOPTActivity where that code is entered. The Continue button counts as enabled only while
 * the field holds exactly 8 characters, and clicks are ignored otherwise. A successful send
 * launches the code screen through the registered result launcher. When that screen reports
 * verified, this activity returns RESULT_OK to its own caller with the verified flag and the phone
 * type, then closes. Failed sends, and Report events posted on the EventBus while the activity is
 * started, are shown as warning dialogs.
 */
package com.bravolio.mplus.music.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.FragmentPhoneVerifyBinding
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class PhoneVerifyActivity : BaseActivity() {

    private lateinit var binding: FragmentPhoneVerifyBinding

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK with a true verified extra leaves this
     * screen open, so the user can send again.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val isVerified = data.getBooleanExtra(getString(R.string.key_verified), false)

                    if (isVerified) {
                        // Passes the outcome on to this activity's caller, tagged with the phone
                        // key as its type.
                        val intent = Intent()
                        intent.putExtra(getString(R.string.key_verified), true)
                        intent.putExtra(getString(R.string.key_type), getString(R.string.key_phone))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //for theme
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        binding = FragmentPhoneVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Prefills the field with the stored phone. The button state is set here by hand because
        // the watcher is attached only afterwards and never sees this initial text.
        binding.mEditTextPhoneNumber.setText(UserPreference.getInstance().phone)

        if (binding.mEditTextPhoneNumber.text.length == 8) {
            binding.mButtonContinue.isSelected = true
            binding.mButtonContinue.isActivated = true
        }

        binding.mEditTextPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Selected and activated always change together. Typing the 8th character turns both
            // on, and deleting one character, or typing a 9th, turns both off.
            override fun afterTextChanged(s: Editable?) {
                val button = binding.mButtonContinue

                if (s?.length == 8) {
                    button.isSelected = true
                    button.isActivated = true
                } else {
                    button.isSelected = false
                    button.isActivated = false
                }
            }
        })

        binding.mButtonContinue.setOnClickListener {
            // isSelected serves as the enabled flag, so with any length other than 8 the click
            // does nothing.
            if (binding.mButtonContinue.isSelected) {
                sendOPT()
            }
        }
    }

    private fun sendOPT() {
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog()
        val email = binding.mEditTextPhoneNumber.text.toString()

        HttpRequest
            .Builder()
            .postANRequest("user/verification:send", mapOf("phone" to email))
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    hideKeyboard(this@PhoneVerifyActivity)
                    dismissLoading()
                    val intent = Intent(this@PhoneVerifyActivity, PhoneOPTActivity::class.java)
                    // The number is read from the field again when the response arrives and is
                    // handed to the code screen as the phone extra.
                    intent.putExtra("phone", binding.mEditTextPhoneNumber.text.toString())
                    startActivityForResult.launch(intent)
                }

                override fun onError(anError: ANError?) {
                    hideKeyboard(this@PhoneVerifyActivity)
                    dismissLoading()
                    // An absent or non-JSON error body falls back to an empty object, so the
                    // lookups below find nothing instead of throwing.
                    val errorObject = try {
                        JSONObject(anError?.getErrorBody() ?: "{}")
                    } catch (e: JSONException) {
                        JSONObject()
                    }

                    // Code 0 is treated as no connection. For 422 the first entry of errors.phone
                    // is shown, so a body of {"errors":{"phone":["msg"]}} shows msg. Codes not
                    // listed map to null, and no dialog appears.
                    val error = when (anError?.getErrorCode()) {
                        0 -> getString(R.string.please_check_internet_connection)
                        500 -> getString(R.string.server_error)
                        403 -> errorObject.optString("message") ?: "Алдаа!"
                        422 -> {
                            val errors = errorObject.optJSONObject("errors")
                            val emailArray = errors?.optJSONArray("phone")
                            emailArray?.optString(0) ?: "Алдаа!"
                        }
                        else -> null
                    }

                    if (error != null) {
                        showWarningDialog(error, getString(R.string.close), true)
                    }
                }
            })

    }

    /**
     * Receives Report events only between onStart and onStop, the span in which this activity is
     * registered on the default bus.
     */
    @Subscribe
    @Suppress("unused")
    fun onError(e: Report) {
        onWarningDialog(e.message, getString(R.string.close), true)
    }

    /**
     * The Up arrow closes the screen, and the super call still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
