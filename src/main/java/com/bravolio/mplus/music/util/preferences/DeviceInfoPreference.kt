/*
 * Holds device and session details in a private shared-preferences file named DeviceInfoPreference
 * and turns them into a parameter map. Setters store width, height, operator, code, type, country
 * code, a session id and an FCM token, and each commits at once. generateParams then reads the
 * stored strings back and combines them with build values from the platform. Keys for both storage
 * and the map come from string resources, so the map uses the same key names as storage for the
 * stored fields.
 */
package com.bravolio.mplus.music.util.preferences

import android.content.Context
import android.os.Build
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.SingletonHolder
import java.util.UUID

class DeviceInfoPreference private constructor (val context: Context) {

    private var preference =
        context.getSharedPreferences("DeviceInfoPreference", Context.MODE_PRIVATE)

    fun putWidth(width: Int) {
        preference.edit().apply {
            putInt(context.getString(R.string.key_width), width)
            commit()
        }
    }

    fun getWidth(): Int {
        // Returns 0 until putWidth has run; getHeight works the same way.
        return preference.getInt(context.getString(R.string.key_width), 0)
    }

    fun putHeight(height: Int) {
        preference.edit().apply {
            putInt(context.getString(R.string.key_height), height)
            commit()
        }
    }

    fun getHeight(): Int {
        return preference.getInt(context.getString(R.string.key_height), 0)
    }

    private fun getOperator() = preference.getString(context.getString(R.string.key_operator), "")

    fun putOperator(operator: String) {
        preference.edit().apply {
            putString(context.getString(R.string.key_operator), operator)
            commit()
        }
    }

    fun getCode(): String {
        return preference.getString(context.getString(R.string.key_code), "") ?: ""
    }

    fun putCode(code: String?) {
        preference.edit().apply {
            // A null code removes the key in SharedPreferences, so getCode then returns the empty
            // default.
            putString(context.getString(R.string.key_code), code)
            commit()
        }
    }

    fun putType(type: String) {
        preference.edit().apply {
            putString(context.getString(R.string.key_type), type)
            commit()
        }
    }

    fun getType() = preference.getString(context.getString(R.string.key_type), "")

    fun putCountryCode(countryCode: String) {
        preference.edit().apply {
            putString(context.getString(R.string.key_country_code), countryCode)
            commit()
        }
    }

    fun getCountryCode() = preference.getString(context.getString(R.string.key_country_code), "")

    fun putSessionId() {
        preference.edit().apply {
            // Each call stores a fresh random UUID and replaces the previous session id;
            // getSessionId returns an empty string before the first call.
            putString(context.getString(R.string.key_session_id), "${UUID.randomUUID()}")
            commit()
        }
    }

    fun getSessionId(): String {
        return preference.getString(context.getString(R.string.key_session_id), "") ?: ""
    }

    private fun getFcm() = preference.getString(context.getString(R.string.key_fcm), "")

    fun putFcm(fcm: String) {
        preference.edit().apply {
            putString(context.getString(R.string.key_fcm), fcm)
            commit()
        }
    }

    fun generateParams(): Map<String, String> {
        // Builds a new map on each call from the current stored values and replaces any null
        // stored string with an empty one. The OS version entry takes the name of the field at
        // index SDK_INT in the public fields of Build.VERSION_CODES. The release string comes from
        // Build.VERSION.RELEASE.
        return mapOf(
            context.getString(R.string.key_manufacturer) to Build.MANUFACTURER,
            context.getString(R.string.key_model) to Build.MODEL,
            context.getString(R.string.key_os) to "android",
            context.getString(R.string.key_os_version) to
                    Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name,
            context.getString(R.string.key_os_version_number) to Build.VERSION.RELEASE,
            context.getString(R.string.key_operator) to (getOperator() ?: ""),
            context.getString(R.string.key_code) to getCode(),
            context.getString(R.string.key_app_version) to "137",
            context.getString(R.string.key_type) to (getType() ?: ""),
            context.getString(R.string.key_country_code) to (getCountryCode() ?: ""),
            context.getString(R.string.key_fcm) to (getFcm() ?: "")
        )
    }

    companion object : SingletonHolder<DeviceInfoPreference, Context>
        (::DeviceInfoPreference) {
        private const val TAG = "DeviceInfoPreference"

    }
}
