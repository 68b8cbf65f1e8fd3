/*
 * Validates a code submitted from PromoDialog and only forwards codes exactly nine characters long
 * to MenuFragment.checkCodeRequest.
 */
package com.bravolio.mplus.music.menu

import com.bravolio.mplus.music.R

/**
 * Handles the callback when a promo code is submitted from [PromoDialog].
 */
internal class PromoCodeCallback(
    private val fragment: MenuFragment
) : Function1<String, Unit> {

    override fun invoke(promoCode: String) {
        onPromoCodeSubmitted(promoCode)
    }

    private fun onPromoCodeSubmitted(it: String) {
        // A six-character code such as "ABC123" gets an invalid-code warning, and no request is
        // sent.
        if (it.length != 9) {
            fragment.onWarningDialog(fragment.getString(R.string.invalid_promo_code),
                fragment.getString(R.string.close), true)
            return
        }

        fragment.checkCodeRequest(it)
    }

}
