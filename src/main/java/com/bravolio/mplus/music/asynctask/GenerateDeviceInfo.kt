/*
 * Reads the device's advertising ID off the main thread and then stores it with carrier, screen
 * and form-factor details in DeviceInfoPreference. doInBackground produces the ID string, and
 * onPostExecute receives it and writes every value through the preference singleton.
 */
package com.bravolio.mplus.music.asynctask

import android.content.Context
import android.telephony.TelephonyManager

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.UUID

class GenerateDeviceInfo(private val context: Context) :
    CoroutineAsyncTask<String, String, String>() {

    companion object {
        private const val PHONE = "phone"
        private const val TABLET = "tablet"
    }

    override fun doInBackground(vararg params: String?): String {
        return try {
            val appSetId = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null result from getAdvertisingIdInfo stores an empty code, not the random fallback.
            if (appSetId == null) "" else appSetId.id
        } catch (e: Exception) {
            // Falls back to a random id when no id can be read
            "u-${UUID.randomUUID()}"
        }
    }

    override fun onPostExecute(userId: String?) {
        super.onPostExecute(userId)
        val context = context
        // Operator name and country ISO describe the network the device is registered on, so both
        // can be empty without service.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        DeviceInfoPreference.getInstance().apply {
            putSessionId()
            putCode(userId)
            putOperator(tm.networkOperatorName)
            putCountryCode(tm.networkCountryIso)
            // Inside apply, this.context is the preference object's own context, not the task's
            // constructor argument; the pixel sizes follow the current orientation.
            putWidth(this.context.resources.displayMetrics.widthPixels)
            putHeight(this.context.resources.displayMetrics.heightPixels)
            // The flag comes from resources, so the resource variant that applies decides the
            // stored type: true stores "tablet", false stores "phone".
            putType(if (this.context.resources.getBoolean(R.bool.isTablet)) TABLET else PHONE)
        }
    }
}
