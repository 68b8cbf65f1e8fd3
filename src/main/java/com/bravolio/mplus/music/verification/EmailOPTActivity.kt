/*
 * Checks the emailed code, marks the address as verified, and limits resending with a one-minute
 * countdown. onCreate reads the address, starts the countdown at once and wires the code field and
 * buttons. A completed code or the verify button calls checkOPTCode, which handles its own errors
 * through an AN listener, so HttpRequest posts no Report for that call. resendOPTCode goes through
 * HttpRequest.build(), so its failures arrive as Report events, and onError shows them only while
 * the screen is registered on EventBus between onStart and onStop. isCounting, set by the timer,
 * decides whether the resend button does anything.
 */
package com.bravolio.mplus.music.verification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityOneTimePasswordBinding
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import `in`.aabhasjindal.otptextview.OTPListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * The code sent to an email address (extra "phone", as EmailVerificationActivity passes it):
 * entered, checked with `user:verify`, and sent again after a minute; on success the address is
 * stored as verified and RESULT_OK returns with key_verified = true.
 */
class EmailOPTActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener is set, so every callback below can use it.
     */
    private lateinit var binding: ActivityOneTimePasswordBinding
    /**
     * Created in onCreate after the email check. The screen starts it at creation and again after
     * each successful resend, and cancels it in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * True from the first tick until onFinish. While it is true, a resend click is ignored.
     */
    private var isCounting = false
    /**
     * Filled from the "phone" extra. The screen finishes in onCreate when it is empty, so the
     * requests never send an empty address.
     */
    private var email: String = ""

    /**
     * Sends the address and whatever the code field holds, which may be incomplete when the verify
     * button is pressed before all digits are entered.
     */
    private fun checkOPTCode() {
        hideKeyboard(this)
        showLoadingDialog()
        val params = mapOf("email" to email, "verification_code" to binding.mOtpTextView.otp.toString())
        // postANRequest returns the raw library request with the route as its tag, so this call
        // uses its own listener instead of the Report path.
        HttpRequest.Builder()
            .postANRequest("user:verify", params)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onError(error: ANError?) {
                    dismissLoading()
                    // Codes not listed here, a null error among them, close the loading dialog and
                    // show nothing.
                    when (error?.errorCode) {
                        500 -> warning(getString(R.string.server_error))
                        // A 403 and a 422 both mean a wrong code to the user.
                        403, 422 -> warning(getString(R.string.verify_code_wrong))
                        // The library gives code 0 when no HTTP answer came back, for example with
                        // no connection.
                        0 -> warning(getString(R.string.please_check_internet_connection))
                    }
                }

                // The stored flags change before the dialog shows, so they hold even if the dialog
                // is never closed.
                override fun onResponse(response: JSONObject?) {
                    dismissLoading()
                    UserPreference.getInstance().apply {
                        putVerified(true)
                        putEmail(this@EmailOPTActivity.email)
                    }
                    // The dialog cannot be cancelled, so closing it is the only path to the
                    // RESULT_OK result and finish().
                    val dialog = SuccessDialog(this@EmailOPTActivity)
                    dialog.cancelable = false
                    // Shows the server's "message" field. When the response or the field is
                    // missing, the text is empty.
                    dialog.setDesc(response?.optString("message"))
                    dialog.setButtonText(getString(R.string.close))
                    dialog.onClose {
                        setResult(RESULT_OK, Intent().putExtra(getString(R.string.key_verified), true))
                        finish()
                    }
                    dialog.create().show()
                }
            })
    }

    /**
     * On success the countdown starts again and locks resend for another minute. On failure the
     * callback only closes the loading dialog, and the Report it posts reaches onError.
     */
    private fun resendOPTCode() {
        showLoadingDialog()
        HttpRequest.Builder()
            .postRequest("user/verification:send", mapOf("email" to email), TAG)
            .build()
            .getAsJSONObject { response ->
                dismissLoading()
                if (response != null) mCountDownTimer?.start()
            }
    }

    /**
     * Enabled and selected state move together, so the button's look follows its state.
     */
    private fun setButtonActive(active: Boolean) {
        binding.mButtonReSend.isEnabled = active
        binding.mButtonReSend.isSelected = active
    }

    private fun warning(message: String) {
        showWarningDialog(message, getString(R.string.close), true)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.mButtonVerify -> checkOPTCode()
            // A second guard besides the disabled state: during the countdown a click does not
            // resend.
            binding.mButtonReSend -> if (!isCounting) resendOPTCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before inflation so the inflated views take its attributes.
        setTheme(if (AppPreference.getInstance().isDarkTheme()) R.style.AppTheme_Dark else R.style.AppTheme_Light)
        binding = ActivityOneTimePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The address arrives under the key "phone". That name is the contract with the screen
        // that starts this one.
        email = intent?.getStringExtra("phone") ?: ""
        // Stops before the timer and the listeners are created, so none of them exists for a
        // screen that is closing.
        if (email.isEmpty()) {
            Toast.makeText(this, "email is empty", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.mTextViewPhone.text = email

        // Runs 60 s with a tick each second. At 42,500 ms left the button reads the count 42,
        // since the division truncates.
        mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mButtonReSend.text = getString(R.string.re_send_count, (millisUntilFinished / 1000).toInt())
                // Set on every tick, not at start(), so isCounting becomes true only once the
                // first tick has run.
                isCounting = true
                setButtonActive(false)
            }

            override fun onFinish() {
                isCounting = false
                binding.mButtonReSend.text = getString(R.string.re_send)
                setButtonActive(true)
            }
        }

        binding.mOtpTextView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                binding.mButtonVerify.isSelected = false
            }

            // Entering the last digit submits the code at once, without the verify button.
            override fun onOTPComplete(otp: String) {
                binding.mButtonVerify.isSelected = true
                checkOPTCode()
            }
        })

        // Started at creation, so resend is locked for the first minute after the code was first
        // sent.
        mCountDownTimer?.start()
        binding.mButtonReSend.setOnClickListener(this)
        binding.mButtonVerify.setOnClickListener(this)
    }

    /**
     * Gets the Reports posted by HttpRequest for failed requests, such as a failed resend, while
     * the screen is registered.
     */
    @Subscribe
    fun onError(report: Report) {
        // A Report without a message gives a warning with empty text.
        warning(report.message ?: "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes on the Up arrow and still passes the item to the superclass.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while visible, so a Report posted while the screen is stopped is not
        // shown here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so the timer does not touch the views of a destroyed screen.
        mCountDownTimer?.cancel()
    }

    companion object {
        private const val TAG = "EmailOPTActivity"
    }
}
