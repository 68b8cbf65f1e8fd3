/*
 * Checks isSubscriptionActive against the JSON stored by putSubscription, which has trial,
 * is_active and expired_at fields. It is true only when both flags are true and the expiry lies in
 * the future; a past expiry, either flag false, or a null expiry all give false.
 */
package com.bravolio.mplus.music.util.preferences

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferenceTest {

    private fun activeWith(trial: Boolean, active: Boolean, expiredAt: Any?): Boolean {
        val preference = UserPreference.getInstance()
        // A null expiry is written as JSONObject.NULL so the key stays present; putting a plain
        // null would remove the key from the object.
        preference.putSubscription(JSONObject().put("trial", trial).put("is_active", active).put("expired_at", expiredAt ?: JSONObject.NULL))
        return preference.isSubscriptionActive
    }

    @Test
    fun subscriptionNeedsBothFlagsAndAnExpiryNotYetPast() {
        assertEquals(true, activeWith(trial = true, active = true, expiredAt = "2099-01-01 00:00:00"))
        assertEquals(false, activeWith(trial = true, active = true, expiredAt = "2000-01-01 00:00:00"))
        assertEquals(false, activeWith(trial = false, active = true, expiredAt = "2099-01-01 00:00:00"))
        assertEquals(false, activeWith(trial = true, active = false, expiredAt = "2099-01-01 00:00:00"))
        assertEquals(false, activeWith(trial = true, active = true, expiredAt = null))
    }
}
