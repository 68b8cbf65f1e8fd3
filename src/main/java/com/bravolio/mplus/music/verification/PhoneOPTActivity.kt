/*
 * Runs phone verification with a one-time code: the user enters a code for the phone number passed
 * in the "phone" extra, and the activity posts it to the server. A 60-second countdown gates the
 * resend button, and each resend restarts it. A plain success shows a closing dialog that returns
 * RESULT_OK. A success flagged "gift" instead shows a message and starts polling the subscription
 * status through mHandler and mRunnable until it turns active or the poll is stopped.
 */
package com.bravolio.mplus.music.verification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityOneTimePasswordBinding
import com.bravolio.mplus.music.util.dialog.MessageDialog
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

class PhoneOPTActivity : BaseActivity(), View.OnClickListener {
    /**
     * Bound to the main looper, so polling callbacks and the dialogs they open run on the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set by the countdown's ticks and cleared when it finishes; onClick ignores resend taps while
     * it is true.
     */
    private var isCounting = false
    private var phoneNumber: String = ""
    /**
     * Held so the subscription poll can dismiss the gift message once the subscription becomes
     * active.
     */
    private var mMessageDialog: Dialog? = null

    // Polls the subscription status every 3 seconds
    private val mRunnable: Runnable = object : Runnable {
        // Each run reposts itself, so polling continues until removeCallbacks is called. The first
        // run is scheduled from the gift branch of checkOPTCode.
        override fun run() {
            checkSubscription()
            mHandler.postDelayed(this, 3000)
        }
    }

    private lateinit var binding: ActivityOneTimePasswordBinding

    /**
     * Sends the phone and the code typed so far; it is also called automatically when the code
     * field is complete.
     */
    private fun checkOPTCode() {
        hideKeyboard(this)
        showLoadingDialog()
        val params = HashMap<String, String?>()
        params["phone"] = phoneNumber
        params["verification_code"] = binding.mOtpTextView.otp.toString()
        HttpRequest.Builder()
            .postANRequest("user:verify", params)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onError(error: ANError?) {
                    dismissLoading()
                    // Only these four codes produce a warning; any other error code just closes
                    // the loading dialog. Code 0 is treated as a missing connection.
                    when (error?.errorCode) {
                        500 -> {
                            warning(getString(R.string.server_error))
                        }
                        403 -> {
                            warning(getString(R.string.verify_code_wrong))
                        }
                        422 -> {
                            warning("утасны дугаар шаардлагатай")
                        }
                        0 -> {
                            warning(getString(R.string.please_check_internet_connection))
                        }
                    }
                }

                override fun onResponse(response: JSONObject?) {
                    dismissLoading()
                    val message = response?.optString("message")
                    // For example, a response with gift=true shows its message and begins polling
                    // 3 seconds later, while gift=false or a missing flag goes straight to the
                    // success dialog.
                    if (response?.optBoolean("gift") == true) {
                        val dialog = MessageDialog(this@PhoneOPTActivity)
                        dialog.setDesc(message)
                        mMessageDialog = dialog.create()
                        mMessageDialog?.show()
                        mHandler.postDelayed(mRunnable, 3000)
                    } else {
                        val dialog = SuccessDialog(this@PhoneOPTActivity)
                        dialog.cancelable = false
                        dialog.setDesc(message)
                        dialog.setButtonText(getString(R.string.close))
                        dialog.onClose {
                            val data = Intent()
                            data.putExtra(getString(R.string.key_verified), true)
                            setResult(RESULT_OK, data)
                            finish()
                        }
                        dialog.create().show()
                    }
                    // Runs in both branches, so the phone is stored as verified even while the
                    // gift poll is still running.
                    UserPreference.getInstance().apply {
                        putPhoneVerified(true)
                        putPhone(phoneNumber)
                    }
                }
            })
    }

    /**
     * One poll step, tagged with TAG. An active subscription ends polling and leads to the same
     * RESULT_OK result as a plain verification.
     */
    private fun checkSubscription() {
        val request = HttpRequest.Builder()
            .getRequest("music/v3/init/open", TAG)
            .build()
        request.getAsJSONObject { response: JSONObject? ->
            count++
            if (response != null && !isFinishing) {
                // A missing "data" object becomes empty, so is_active reads false and polling
                // continues.
                val data = response.optJSONObject("data") ?: JSONObject()
                if (data.optBoolean("is_active")) {
                    mMessageDialog?.dismiss()
                    mHandler.removeCallbacks(mRunnable)
                    UserPreference.getInstance().putSubscription(data)
                    val dialog = SuccessDialog(this)
                    dialog.cancelable = false
                    dialog.setDesc("Unitel хэрэглэгчийн 2021 оны 08 сарын 31 хүртэл \"ҮНЭГҮЙ\" ашиглах эрхийн бэлэг идэвхижлээ")
                    dialog.setButtonText(getString(R.string.close))
                    dialog.onClose {
                        val data = Intent()
                        data.putExtra(getString(R.string.key_verified), true)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    dialog.create().show()
                }
            } else {
                // The counter grows on every response, but it is only compared here, and only for
                // exact equality. For example, two inactive replies followed by a null one stop
                // the poll.
                if (count == 3) {
                    mHandler.removeCallbacks(mRunnable)
                }
            }
        }
    }

    /**
     * The loading dialog closes either way; the countdown restarts only when a response body
     * arrives.
     */
    private fun resendOPTCode() {
        showLoadingDialog()
        HttpRequest.Builder()
            .postRequest(
                "user/verification:send",
                mapOf("phone" to phoneNumber),
                TAG
            )
            .build()
            .getAsJSONObject { response ->
                dismissLoading()
                if (response != null) {
                    mCountDownTimer?.start()
                }
            }
    }

    /**
     * Counts subscription poll responses for checkSubscription.
     */
    private var count = 0

    /**
     * Enabled and selected are kept in step so the resend button looks and acts the same.
     */
    private fun setButtonActive(active: Boolean) {
        binding.mButtonReSend.isEnabled = active
        binding.mButtonReSend.isSelected = active
    }

    private fun warning(message: String) {
        showWarningDialog(
            desc = message,
            buttonText = getString(R.string.close),
            cancelable = true
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.mButtonVerify -> {
                checkOPTCode()
            }
            binding.mButtonReSend -> {
                if (!isCounting) {
                    resendOPTCode()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate but before the layout is inflated, so the views use the
        // chosen theme.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        binding = ActivityOneTimePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        phoneNumber = intent?.getStringExtra("phone") ?: ""
        if (phoneNumber.isEmpty()) {
            Toast.makeText(this, "phone number is empty", Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.mTextViewPhone.text = phoneNumber

        // Counts 60 seconds in one-second ticks. For example, a tick at 59400 ms left shows 59,
        // because integer division drops the remainder.
        mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mButtonReSend.text =
                    getString(R.string.re_send_count, (millisUntilFinished / 1000).toInt())
                // Set on each tick rather than at start, so isCounting turns true at the first
                // tick.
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
            // Any edit clears the verify button's selected look, and completing the code sets it
            // again.
            override fun onInteractionListener() {
                binding.mButtonVerify.isSelected = false
            }

            override fun onOTPComplete(otp: String) {
                binding.mButtonVerify.isSelected = true
                checkOPTCode()
            }
        })

        mCountDownTimer?.start()
        binding.mButtonReSend.setOnClickListener(this)
        binding.mButtonVerify.setOnClickListener(this)
    }

    @Subscribe
    fun onError(report: Report) {
        // Reports posted to the default EventBus are shown as a cancelable warning, but only
        // between onStart and onStop, while this activity is registered.
        onWarningDialog(desc = report.message, buttonText = getString(R.string.close), cancelable = true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow closes the screen without setting a result.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the subscriber is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Removes any pending poll so no request or dialog starts after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "OneTimePasswordActivity"
    }
}
