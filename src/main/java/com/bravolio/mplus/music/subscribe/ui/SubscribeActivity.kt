/*
 * Lists the subscription plans loaded from payment/plans and moves a chosen plan through
 * verification and invoice creation to payment. A click stores planId and mMethod. Promo plans
 * open a code dialog that posts coupon/check; other plans ask the server which verification is
 * required and, once the user is verified that way, post payment/invoices. The invoice response
 * opens either PaypalActivity, remembering the invoice number, or PurchaseActivity with the
 * gateways and the invoice as JSON text. One result launcher serves the verification, PayPal and
 * purchase screens: a verified extra retries the invoice with the stored plan, and a subscribed
 * extra closes this screen with RESULT_OK.
 */
package com.bravolio.mplus.music.subscribe.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivitySubscribeBinding
import com.bravolio.mplus.music.paypal.ui.PaypalActivity
import com.bravolio.mplus.music.subscribe.PromoDialog
import com.bravolio.mplus.music.subscribe.adapter.PlansAdapter
import com.bravolio.mplus.music.subscribe.ui.PurchaseActivity.Companion.checkInvoice
import com.bravolio.mplus.music.subscribe.utils.Plan
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.dialog.WarningDialog
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import com.bravolio.mplus.music.verification.EmailVerificationActivity
import com.bravolio.mplus.music.verification.PhoneVerifyActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

class SubscribeActivity : BaseActivity() {

    /**
     * These hold the last clicked plan so a return from verification can repeat
     * createInvoiceRequest; a null plan id becomes 0 and a null method becomes "".
     */
    private var planId = 0
    private var mMethod = ""
    /**
     * Holds the number of an invoice sent to PayPal's checkout; it is null for gateway invoices
     * and is reassigned on every invoice response.
     */
    private var paypalInvoice: String? = null

    private var mAdapter: PlansAdapter? = null
    private val plans: ArrayList<Plan> = ArrayList()

    private lateinit var binding: ActivitySubscribeBinding

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    private val mStartActivityForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // A PayPal page's success is checked on its invoice first.
            if (paypalInvoice != null && result.data?.hasExtra("subscribed") == true) {
                // PayPal success is not trusted directly; checkInvoice closes this screen only if
                // the server reports the invoice paid.
                showLoadingDialog()
                checkInvoice(paypalInvoice, TAG)
            }
            else if ((result.data != null) && (result.data!!.hasExtra("subscribed"))) {
                // A subscribed result from PurchaseActivity was already checked there, so this
                // screen passes it on and closes.
                val mIntent = Intent()
                mIntent.putExtra("subscribed", true)
                setResult(RESULT_OK, mIntent)
                finish()
            }
            // This is a separate check from the subscribed branches above: a verified extra from a
            // verification screen repeats the invoice request with the stored planId and mMethod.
            if ((result.data != null) && (result.data!!.hasExtra(
                    getString(
                        R.string
                            .key_verified
                    )
                ))
            ) {
                createInvoiceRequest(planId, mMethod)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else setTheme(R.style.AppTheme_Light)

        binding = ActivitySubscribeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)

        mAdapter = PlansAdapter(plans) { plan: Plan ->
            planId = plan.id ?: 0
            mMethod = plan.method ?: ""
            // The plan's method is compared with the key_promo string to choose the promo path.
            if (plan.method == getString(R.string.key_promo)) {
                showPromoDialog()
            } else verifyTypeRequest()
        }
        binding.mRecyclerViewPlans.adapter = mAdapter

        getSubscriptionPlans()
    }

    private fun getSubscriptionPlans() {
        showLoadingDialog()
        HttpRequest.Builder()
            .getRequest("payment/plans", TAG)
            .build()
            .getAsJSONObject { json ->
                dismissLoading()
                // A null response or a missing key_data array yields an empty array, so no plans
                // are added.
                val data = json?.optJSONArray(getString(R.string.key_data)) ?: JSONArray()
                for (i in 0 until data.length()) plans.add(Plan.Builder(data.optJSONObject(i)).build())
                mAdapter?.notifyDataSetChanged()
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // The plan's invoice needs the user verified the way the server names (email or phone).
    private fun verifyTypeRequest() {
        showLoadingDialog()
        HttpRequest.Builder()
            .getRequest("user/verification/type", TAG)
            .build()
            .getAsJSONObject { json ->
                dismissLoading()
                if (json == null) return@getAsJSONObject
                val type = json.optString("verification_type")
                val user = UserPreference.getInstance()
                // For type "phone", isPhoneVerified is checked; any other value, including the ""
                // that optString returns for a missing key, checks isVerified.
                if (if (type == "phone") user.isPhoneVerified else user.isVerified) {
                    createInvoiceRequest(planId, mMethod)
                } else showVerifyDialog(type)
            }
    }

    private fun createInvoiceRequest(
        planId: Int,
        method: String?
    ) {
        showLoadingDialog()
        // method may be "" when the clicked plan had no method.
        val params = mapOf(
            "plan_id" to planId.toString(),
            "method" to method
        )
        HttpRequest.Builder()
            .postRequest("payment/invoices", params, TAG)
            .build()
            .getAsJSONObject { json ->
                dismissLoading()
                // A PayPal plan's invoice is paid on PayPal's checkout page.
                val paypal = json?.optString(getString(R.string.key_paypal)).orEmpty()
                // The number is taken from data only when key_paypal is non-empty; otherwise
                // paypalInvoice is cleared so later results skip the check.
                paypalInvoice = if (paypal.isNotEmpty()) json?.optJSONObject(getString(R.string.key_data))?.optString("number") else null
                // The gateway path needs a non-null response; a null response only dismisses
                // loading.
                if (paypal.isNotEmpty()) mStartActivityForResult.launch(
                    Intent(this, PaypalActivity::class.java)
                        .putExtra(getString(R.string.key_title), json?.optJSONObject(getString(R.string.key_data))?.optString(getString(R.string.key_title)))
                        .putExtra(getString(R.string.key_paypal), paypal)
                ) else if (json != null) launchPaymentActivity(
                    json.optJSONArray(getString(R.string.key_gateways)),
                    json.optJSONObject(getString(R.string.key_data))
                )
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // goto payment
    private fun launchPaymentActivity(
        gateways: JSONArray?,
        invoice: JSONObject?
    ) {
        // Both values go in as JSON text under the same keys that PurchaseActivity's onCreate and
        // setAdapter read back.
        val mIntent = Intent(
            this,
            PurchaseActivity::class.java
        )
        mIntent.putExtra(
            getString(
                R.string
                    .key_gateways
            ),
            gateways.toString()
        )
        mIntent.putExtra(
            getString(R.string.key_data),
            invoice.toString()
        )
        mStartActivityForResult.launch(mIntent)
    }

    // promo dialog
    private fun showPromoDialog() {
        val promoDialog = PromoDialog(
            this@SubscribeActivity
        ) { code ->
            if (code.length == 9) {
                checkPromoCodeRequest(code)
            } else {
                val message = getString(R.string.invalid_promo_code)
                warning(message)
            }
        }
        runOnUiThread {
            promoDialog.show()
            // set keyboard always showing
            val imm = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // SHOW_FORCED brings the keyboard up together with the dialog so the code can be typed
            // at once.
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
    }

    // verify dialog
    private fun showVerifyDialog(type: String?) {
        // "phone" opens phone verification; any other type opens email verification.
        val intent: Intent = if (type == "phone") {
            Intent(
                this@SubscribeActivity,
                PhoneVerifyActivity::class.java
            )
        } else {
            Intent(
                this@SubscribeActivity,
                EmailVerificationActivity::class.java
            )
        }
        val warningDialog = WarningDialog(this)
        warningDialog.cancelable = true
        val desc = getString(R.string.must_verify)
        warningDialog.setDesc(desc)
        val close = getString(R.string.verify)
        warningDialog.setButtonText(close)
        // The verification screen is launched through the shared launcher, so its verified extra
        // retries the invoice request.
        warningDialog.onClose { mStartActivityForResult.launch(intent) }
        val dialog = warningDialog.create()
        // The dialog is skipped while the activity is finishing, since the response may arrive
        // after the screen has closed.
        if (!isFinishing) dialog.show()
    }

    // warning dialog
    private fun warning(message: String?) {
        val close = getString(R.string.close)
        showWarningDialog(message, close, true)
    }

    private fun success(message: String?) {
        val dialog = SuccessDialog(this)
        // The dialog cannot be cancelled, so the user has to press its button, which returns
        // subscribed to the caller.
        dialog.cancelable = false
        dialog.setDesc(message)
        val close = getString(R.string.close)
        dialog.setButtonText(close)
        dialog.onClose {
            val intent = Intent()
            intent.putExtra("subscribed", true)
            setResult(RESULT_OK, intent)
            finish()
        }
        dialog.create().show()
    }

    // verify promo
    private fun checkPromoCodeRequest(promo: String) {
        onLoading()
        val params = mapOf(
            "code" to promo
        )
        HttpRequest.Builder()
            .postRequest("coupon/check", params, TAG)
            .build()
            .getAsJSONObject { json ->
                dismissLoading()
                // A response without a key_data object ends here; otherwise that object is stored
                // as the subscription and its message is shown.
                val data = json?.optJSONObject(getString(R.string.key_data)) ?: return@getAsJSONObject
                UserPreference.getInstance().putSubscription(data)
                success(data.optString(getString(R.string.key_message)))
            }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so Report errors show dialogs only on a visible screen.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe()
    fun onError(error: Report) {
        val close = getString(R.string.close)
        showWarningDialog(error.message, close, true)
    }

    companion object {
        private const val TAG = "SubscribeActivity"
    }
}
