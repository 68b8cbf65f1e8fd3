/*
 * Lets the user request a password reset email and then runs a short cooldown on the send button.
 * A click on the send button is accepted only when the cooldown is not running; the email text is
 * checked against the platform email pattern before a POST is sent. A non-null JSON reply starts
 * the cooldown and shows a success dialog that closes the screen. Error reports posted on the
 * default EventBus are shown as warning dialogs only between onStart and onStop.
 */
package com.bravolio.mplus.music.authentication.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityForgotPasswordBinding
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.Subscribe

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Set by the timer's onTick and cleared by its onFinish; onClick ignores the send button while
     * this is true.
     */
    private var isCounting: Boolean = false
    private var mCountDownTimer: CountDownTimer? = null

    companion object {
        private const val TAG = "ForgotPasswordActivity"
        /**
         * With INTERVAL equal to this, the countdown lasts one second and the displayed count is
         * the remaining milliseconds divided by this value.
         */
        private const val MILLIS_IN_FUTURE: Long = 1000
        private const val INTERVAL: Long = 1000
    }

    private fun emailPattern(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Keeps the selected look and the enabled state of the send button in step.
     */
    private fun modifyButton(toggle: Boolean) {
        with(binding.mButtonSend) {
            isSelected = toggle
            isEnabled = toggle
        }
    }

    private fun sendButtonClicked() {
        hideKeyboard(this)
        // An invalid address shows a warning and returns before any loading dialog or request, so
        // nothing needs dismissing.
        if (!emailPattern(binding.mEditTextEmail.text.toString())) {
            showWarningDialog(
                desc = getString(R.string.email_warning),
                buttonText = getString(R.string.close),
                cancelable = true
            )
            return
        }
        showLoadingDialog()

        val params = mapOf(Pair<String, String>("email", binding.mEditTextEmail.text.toString()))
        val request: HttpRequest = HttpRequest.Builder()
            .postRequest("password/email", params, TAG)
            .build()
        // The loading dialog is dismissed whether or not the reply is null; a null reply shows
        // nothing further here.
        request.getAsJSONObject {
            dismissLoading()
            if (it != null) {
                mCountDownTimer?.start()
                SuccessDialog(this).apply {
                    setDesc(it.optString(getString(R.string.key_message)))
                    setButtonText(getString(R.string.close))
                    // Closing, dismissing or cancelling the dialog all finish the activity.
                    onClose { finish() }
                    onDismissListener { finish() }
                    onCancelListener { finish() }
                }.create().show()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.mButtonSend -> {
                if (!isCounting) {
                    sendButtonClicked()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mButtonSend.setOnClickListener(this)
        modifyButton(true)
        // Built once here, so the mCountDownTimer?.start() in sendButtonClicked does nothing if it
        // runs before onCreate.
        mCountDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE, INTERVAL) {
            override fun onFinish() {
                isCounting = false
                modifyButton(true)
                binding.mButtonSend.text = getString(R.string.re_send)
            }

            override fun onTick(millisUntilFinished: Long) {
                isCounting = true
                modifyButton(false)
                binding.mButtonSend.text =
                    getString(R.string.re_send_count, (millisUntilFinished / MILLIS_IN_FUTURE).toInt())
            }
        }
    }

    @Subscribe
    fun onError(report: Report) {
        showWarningDialog(
            desc = report.message,
            buttonText = getString(R.string.close),
            cancelable = true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home finishes the activity but still passes the item to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop so that the subscriber only
        // receives events while it is visible.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }
}
