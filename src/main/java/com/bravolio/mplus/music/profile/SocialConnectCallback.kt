/*
 * Handles the server reply after a social account is linked. A null reply does nothing. Otherwise
 * the returned data object is appended to the stored socials, the google or facebook flag is set,
 * the array is saved, the fragment is rebuilt, SocialConnect(true) is posted and a success dialog
 * appears.
 */
package com.bravolio.mplus.music.profile

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.events.SocialConnect
import com.bravolio.mplus.music.util.preferences.UserPreference

import org.json.JSONArray
import org.json.JSONObject

internal class SocialConnectCallback(
        private val provider: String,
        private val activity: EditUserActivity
) : (JSONObject?) -> Unit {
    override fun invoke(json: JSONObject?) {
        onSocialConnected(json)
    }

    private fun onSocialConnected(json: JSONObject?) {
        if (json != null) {
            // A reply without a data object still appends an empty entry.
            val dataObject = json.optJSONObject("data") ?: JSONObject()
            // This connection is added to the stored socials, so other providers' entries stay.
            val array = UserPreference.getInstance().socials.apply {
                put(dataObject)
            }
            // Provider names other than google and facebook set no flag.
            when (provider) {
                "google" -> {
                    UserPreference.getInstance().putGoogle(true)
                }
                "facebook" -> {
                    UserPreference.getInstance().putFacebook(true)
                }
            }
            UserPreference.getInstance().putSocials(array)
            activity.refreshFragment()
            SocialConnect(true).subscribe()
            activity.showSuccessDialog(
                    activity.getString(R.string.social_connection_successful),
                    activity.getString(R.string.close),
                    true
            )
        }
    }
}
