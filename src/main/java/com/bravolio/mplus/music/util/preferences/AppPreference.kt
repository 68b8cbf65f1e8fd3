/*
 * Keeps app settings and small cached data in a private shared-preferences file named
 * AppPreference. It holds the theme, an open counter, database sync and send flags, shuffle and
 * repeat flags, a stored activity list, and OTT and link strings. Each setter opens an editor,
 * writes one key and calls commit, so the write reaches disk before the call returns. Getters read
 * the preferences on every call, except isDatabaseSynced. Some keys come from string resources and
 * others are literal strings.
 */
package com.bravolio.mplus.music.util.preferences

import android.content.Context
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.tables.PlaylistActivity
import com.bravolio.mplus.music.util.SingletonHolder
import org.json.JSONArray

class AppPreference private constructor (val context: Context) {
    private var preference = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
    val gson = Gson()

    fun isDarkTheme():Boolean {
        // Dark theme is the default until setDarkTheme has stored a value.
        return preference.getBoolean(context.getString(R.string.key_theme), true);
    }

    fun setDarkTheme(darkTheme: Boolean) {
        preference.edit().apply {
            putBoolean(context.getString(R.string.key_theme), darkTheme)
            commit()
        }
    }

    fun getNumberOfOpened(): Int {
        return preference.getInt(context.getString(R.string.key_number_of_opened), 0)
    }

    fun increaseNumberOfOpened() {
        preference.edit().apply {
            // Reads the current count and writes it plus one, so a stored 3 becomes 4. With no key
            // yet the count starts from 0, so the first call stores 1.
            putInt(context.getString(R.string.key_number_of_opened), getNumberOfOpened() + 1)
            commit()
        }
    }

    // Read once when the instance is created; later setDatabaseSync calls do not change it
    val isDatabaseSynced: Boolean = preference.getBoolean("is_db_synced", false)

    fun setDatabaseSync(synced: Boolean) {
        preference.edit().apply {
            putBoolean("is_db_synced", synced)
            commit()
        }
    }

    fun isSent(): Boolean {
        return preference.getBoolean("send_db", false)
    }

    fun sendDB(send: Boolean) {
        preference.edit().apply {
            putBoolean("send_db", send)
            commit()
        }
    }

    fun putActivities(array: JSONArray?) {
        preference.edit().apply {
            // Stores the array's text under "category", the same key putNewActivities writes, so
            // each call replaces what the other stored.
            putString("category", "$array")
            commit()
        }
    }

    /**
     * With no stored value, the default "[]" yields an empty array.
     */
    fun getActivities() = JSONArray(preference.getString("category", "[]") ?: "[]")

    fun getNewActivities(): List<PlaylistActivity> {
        return ArrayList<PlaylistActivity>().apply {
            val array = getActivities()
            for (i in 0 until array.length()) {
                // Each element is turned back into JSON text and parsed by Gson into a
                // PlaylistActivity, keeping the stored order.
                add(gson.fromJson("${array.optJSONObject(i)}", PlaylistActivity::class.java))
            }
        }
    }

    fun putNewActivities(list: List<PlaylistActivity>?) {
        preference.edit().apply {
            // Gson turns the list into JSON array text, which goes through JSONArray before being
            // stored as a string.
            putString("category", "${JSONArray(gson.toJson(list))}")
            commit()
        }
    }

    fun setShuffle(shuffle: Boolean) {
        preference.edit().apply {
            putBoolean(context.getString(R.string.key_shuffle), shuffle)
            commit()
        }
    }

    fun setRepeatOne(repeatOne: Boolean) {
        preference.edit().apply {
            putBoolean(context.getString(R.string.key_repeat_one), repeatOne)
            commit()
        }
    }

    fun isRepeatOneOn(): Boolean {
        return preference.getBoolean(context.getString(R.string.key_repeat_one), false)
    }

    fun isOTTEnabled(): Boolean {
        return preference.getBoolean("ott", false)
    }

    fun getPurchaseLink(): String {
        return preference.getString("purchase_link", "") ?: ""
    }

    fun putOTT(b: Boolean?) {
        preference.edit().apply {
            putBoolean("ott", b ?: false)
            commit()
        }
    }

    fun putPurchaseLink(s: String?) {
        preference.edit().apply {
            putString("purchase_link", s ?: "")
            commit()
        }
    }

    fun putPromoLink(s: String?) {
        preference.edit().apply {
            putString("promo_link", s ?: "")
            commit()
        }
    }

    companion object : SingletonHolder<AppPreference, Context>(::AppPreference) {
        private const val TAG = "AppPreference"

    }
}
