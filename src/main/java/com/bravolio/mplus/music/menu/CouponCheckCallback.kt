/*
 * Processes the server's reply to a coupon check sent by MenuFragment.checkCodeRequest. It hides
 * the loading indicator that request showed, stores the reply's data object as the subscription,
 * and shows an ActivateCodeDialog from it whose close and dismiss both lead home.
 */
package com.bravolio.mplus.music.menu

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.dialog.ActivateCodeDialog
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.json.JSONObject

/**
 * Handles the promo code verification response.
 * It updates the user's subscription state and triggers a dialog.
 */
internal class CouponCheckCallback(
    private val fragment: MenuFragment
) : Function1<JSONObject?, Unit> {

    override fun invoke(response: JSONObject?) {
        handleCouponResponse(response)
    }

    private fun handleCouponResponse(response: JSONObject?) {
        fragment.onDismissLoading()

        // A null reply stops here: loading is hidden, but nothing is stored and no dialog appears.
        response ?: return

        // With no data object, an empty one is stored and the dialog fields get empty strings from
        // optString.
        val jsonObject = response.optJSONObject(fragment.getString(R.string.key_data))
            ?: JSONObject()

        val preference = UserPreference.getInstance()
        preference.putSubscription(jsonObject)

        // A detached fragment has no activity, so the subscription is saved but no dialog shows.
        fragment.activity?.let { activity ->
            ActivateCodeDialog(activity).apply {
                cancelable = true
                setTitle(jsonObject.optString(fragment.getString(R.string.key_title)))
                setMessage(jsonObject.optString(fragment.getString(R.string.key_message)))
                setCover(jsonObject.optString(fragment.getString(R.string.key_cover)))
                onClose(NavigateHomeOnCloseAction(fragment))
                onDismissListener(NavigateHomeOnDismissAction(fragment))
            }.create()?.show()
        }
    }
}
