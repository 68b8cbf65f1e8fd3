/*
 * Caches the signed-in user's profile, access token, subscription state, follow counts and linked
 * social accounts in a private SharedPreferences file. Every getter reads straight from storage on
 * each access, so values are never held in memory between calls. Every put method opens its own
 * editor and commits synchronously. putFromJSONObject is the main entry point: it unpacks a whole
 * user payload, including nested subscription, follows and social_accounts objects, and marks the
 * user as logged in last. Most keys come from string resources and a few from companion constants.
 */
package com.bravolio.mplus.music.util.preferences

import android.content.Context
import android.content.SharedPreferences
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.google.gson.JsonObject
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.SingletonHolder
import com.bravolio.mplus.music.util.extentions.currentDate
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor is private, so instances come from the companion, which hands ::UserPreference
 * to SingletonHolder.
 */
class UserPreference private constructor(val context: Context) {
    /**
     * The file name is TAG, and MODE_PRIVATE keeps it readable only by this app.
     */
    private var preference: SharedPreferences =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    /**
     * Holds the combined "type token" text written by the put methods, or "" when nothing has been
     * stored.
     */
    val accessToken: String
        get() = preference.getString(context.getString(R.string.key_access_token), "") ?: ""

    val isLogged: Boolean
        get() = preference.getBoolean(context.getString(R.string.key_logged), false)

    val isVerified: Boolean
        get() = preference.getBoolean(context.getString(R.string.key_verified), false)

    val isPhoneVerified: Boolean
        get() = preference.getBoolean(IS_PHONE_VERIFIED, false)

    /**
     * Reads 0 when no id has been stored, which is also what putUserId writes for a null id.
     */
    val id: Int
        get() = preference.getInt(context.getString(R.string.key_id), 0)

    val personalId: String
        get() = preference.getString(context.getString(R.string.key_personal_id), "") ?: ""

    val name: String
        get() = preference.getString(context.getString(R.string.key_name), "") ?: ""

    val email: String
        get() = preference.getString(context.getString(R.string.key_email), "") ?: ""

    val gender: String?
        get() = preference.getString(context.getString(R.string.key_gender), "")

    val dialCode: String?
        get() = preference.getString(context.getString(R.string.key_phone_dial_code), "")

    val phone: String
        get() = preference.getString(context.getString(R.string.key_phone), "") ?: ""

    val birthDate: String?
        get() = preference.getString(context.getString(R.string.key_birth_date), "")

    /**
     * Returns false for null, empty or blank text and for the literal "null", which optString can
     * store when the server sends a JSON null.
     */
    fun hasBirthDate(): Boolean =
        (birthDate.isNullOrBlank() || birthDate.isNullOrEmpty() || birthDate == "null").not()

    val cover: String?
        get() = preference.getString(context.getString(R.string.key_cover), "")

    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, because both isSubscriptionActive and expireDate
     * parse it with that pattern.
     */
    private val subscribeExpiredAt: String
        get() = preference.getString(context.getString(R.string.key_expired_at), "") ?: ""

    private val isActive: Boolean
        get() = preference.getBoolean(context.getString(R.string.key_is_subscribe_active), false)

    private val isTrailActive: Boolean
        get() = preference.getBoolean(context.getString(R.string.key_trial), false)

    // Active only while both the trial and subscription flags are set and the stored expiry is not past.
    val isSubscriptionActive: Boolean
        get() = if (isTrailActive && isActive) {
            // Both the current time and the stored expiry are parsed with this one pattern, so
            // their comparison works at second precision.
            val format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
            )
            val currentDate = format.parse(currentDate)
            if (subscribeExpiredAt.isNotBlank() && subscribeExpiredAt != "null") {
                val expiredDate = format.parse(subscribeExpiredAt)
                // An expiry equal to the current second still counts as active, because only a
                // strictly earlier expiry returns false.
                if (expiredDate == null || expiredDate.before(currentDate)) false else true
            } else false
        } else false

    /**
     * Drops the time part of the stored expiry, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
     * Returns null when no usable expiry is stored.
     */
    val expireDate: String?
        get() = if (subscribeExpiredAt.isNotBlank() && subscribeExpiredAt != "null") SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH
        ).format(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(
                subscribeExpiredAt
            )?.time
        ) else null

    /**
     * Joins token type and token with one space, so {token_type: "Bearer", access_token: "abc"}
     * stores "Bearer abc". A missing key becomes "" through optString, which gives " abc".
     */
    fun putAccessTokenFromJSONObject(jsonObject: JSONObject) {
        putAccessToken(
            "${jsonObject.optString(context.getString(R.string.key_token_type))} ${
                jsonObject.optString(
                    context.getString(R.string.key_access_token)
                )
            }"
        )
    }

    /**
     * Gson variant of the method above. A null object or a missing key is interpolated as the text
     * "null", which can store "null null".
     */
    fun putAccessTokenFromJson(json: JsonObject?) {
        putAccessToken(
            "${json?.get(context.getString(R.string.key_token_type))?.asString} ${
                json?.get(
                    context.getString(R.string.key_access_token)
                )?.asString
            }"
        )
    }

    /**
     * commit writes synchronously, and its boolean result is ignored here and in the other put
     * methods.
     */
    fun putAccessToken(accessToken: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_access_token), accessToken)
        editor.commit()
    }

    /**
     * Sets the logged flag and nothing else. Only putFromJSONObject calls it, and only clear
     * resets it.
     */
    private fun setLogged() {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_logged), true)
        editor.commit()
    }

    /**
     * A null value is stored as false.
     */
    fun putVerified(value: Boolean?) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_verified), value ?: false)
        editor.commit()
    }

    fun putPhoneVerified(value: Boolean?) {
        val editor = preference.edit()
        editor.putBoolean(IS_PHONE_VERIFIED, value ?: false)
        editor.commit()
    }

    fun putPhone(phone: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_phone), phone ?: "")
        editor.commit()
    }

    private fun putDialCode(dialCode: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_phone_dial_code), dialCode ?: "")
        editor.commit()
    }

    private fun putBirthDate(birthDate: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_birth_date), birthDate ?: "")
        editor.commit()
    }

    private fun putGender(gender: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_gender), gender ?: "")
        editor.commit()
    }

    private fun putVerifyType(verifyType: String?) {
        val editor = preference.edit()
        editor.putString(VERIFY_TYPE, verifyType ?: "")
        editor.commit()
    }

    private fun putPersonalId(personalId: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_personal_id), personalId ?: "")
        editor.commit()
    }

    private fun putName(name: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_name), name ?: "")
        editor.commit()
    }

    fun putEmail(email: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_email), email ?: "")
        editor.commit()
    }

    private fun putUserId(id: Int?) {
        val editor = preference.edit()
        editor.putInt(context.getString(R.string.key_id), id ?: 0)
        editor.commit()
    }

    /**
     * Starts a download of the cover image into "user/$id.jpg" using the id already stored, so
     * putUserId must run first. The listener ignores both outcomes, and the URL is committed
     * whether or not the download succeeds.
     */
    fun putCover(cover: String?) {
        val editor = preference.edit()
        HttpRequest.Builder().imageDownloadRequest(cover, "$id.jpg", "user")
            .startDownload(object : DownloadListener {
                override fun onError(anError: ANError?) {
                }

                override fun onDownloadComplete() {

                }

            })
        editor.putString(context.getString(R.string.key_cover), cover ?: "")
        editor.commit()
    }

    /**
     * Uses the same empty, blank and "null" checks as hasBirthDate.
     */
    fun hasEmail(): Boolean =
        email.isNotEmpty() && email != "null" && !email.isBlank()

    /**
     * This flag and the two below are set to true by putSocials. Otherwise they change only
     * through the matching put method or clear.
     */
    fun hasGoogle(): Boolean =
        preference.getBoolean(context.getString(R.string.key_google), false)

    fun hasApple(): Boolean =
        preference.getBoolean(context.getString(R.string.key_apple), false)

    fun hasFacebook(): Boolean =
        preference.getBoolean(context.getString(R.string.key_facebook), false)

    fun putFacebook(value: Boolean) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_facebook), value)
        editor.commit()
    }

    fun putApple(value: Boolean) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_apple), value)
        editor.commit()
    }

    fun putGoogle(value: Boolean) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_google), value)
        editor.commit()
    }

    private fun putTrail(value: Boolean?) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_trial), value ?: false)
        editor.commit()
    }

    private fun putSubscribeActive(value: Boolean?) {
        val editor = preference.edit()
        editor.putBoolean(context.getString(R.string.key_is_subscribe_active), value ?: false)
        editor.commit()
    }

    /**
     * Unlike the other string setters, null is passed through here. SharedPreferences treats a
     * null putString as removing the key, so the getter then reads "".
     */
    private fun putExpireDate(subscribeExpiredAt: String?) {
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_expired_at), subscribeExpiredAt)
        editor.commit()
    }

    private fun putFollowedGenre(genres: Int) {
        val editor = preference.edit()
        editor.putInt(context.getString(R.string.key_followed_genres), genres)
        editor.commit()
    }

    private fun putFollowedArtists(artists: Int) {
        val editor = preference.edit()
        editor.putInt(context.getString(R.string.key_followed_artists), artists)
        editor.commit()
    }

    val followedGenres: Int
        get() = preference.getInt(context.getString(R.string.key_followed_genres), 0)

    val followedArtists: Int
        get() = preference.getInt(context.getString(R.string.key_followed_artists), 0)


    /**
     * Defaults to an empty array when nothing has been stored.
     */
    val socials: JSONArray
        get() = JSONArray(
            preference.getString(
                context.getString(R.string.key_social),
                "[]"
            ) ?: "[]"
        )

    // Stores the linked accounts and flags each known provider as connected.
    fun putSocials(jsonArray: JSONArray) {
        // The provider setters below open and commit their own editors, so the flags are saved
        // before this editor commits the array.
        val editor = preference.edit()
        editor.putString(context.getString(R.string.key_social), jsonArray.toString())
        for (i in 0 until jsonArray.length()) {
            // Providers other than facebook, google and apple are ignored. Flags are only ever set
            // to true here, so a provider missing from a later array keeps its earlier flag.
            when (jsonArray.optJSONObject(i).optString("provider")) {
                "facebook" -> putFacebook(true)
                "google" -> putGoogle(true)
                "apple" -> putApple(true)
            }
        }
        editor.commit()
    }

    /**
     * Removes every key, including the token and logged flag, and returns whether the commit
     * succeeded.
     */
    fun clear(): Boolean = preference.edit().clear().commit()

    /**
     * Order matters here: the id is stored before putCover because putCover names the image file
     * after it, and setLogged runs only after every field is written. A null jsonObject stores 0,
     * "" or false for each field.
     */
    fun putFromJSONObject(jsonObject: JSONObject?) {
        putUserId(jsonObject?.optInt(context.getString(R.string.key_id)))
        putPersonalId(jsonObject?.optString(context.getString(R.string.key_personal_id)))
        putName(jsonObject?.optString(context.getString(R.string.key_name)))
        putEmail(jsonObject?.optString(context.getString(R.string.key_email)))
        putCover(jsonObject?.optString(context.getString(R.string.key_cover)))
        putGender(jsonObject?.optString(context.getString(R.string.key_gender)))
        putBirthDate(jsonObject?.optString(context.getString(R.string.key_birth_date)))
        putPhone(jsonObject?.optString(context.getString(R.string.key_phone)))
        putDialCode(jsonObject?.optString(context.getString(R.string.key_phone_dial_code)))
        putVerified(jsonObject?.optBoolean(context.getString(R.string.key_verified)))
        putVerifyType(jsonObject?.optString(VERIFY_TYPE))
        putPhoneVerified(jsonObject?.optBoolean(IS_PHONE_VERIFIED))
        // A missing subscription object becomes an empty one, which stores trial and is_active as
        // false and expired_at as "", so isSubscriptionActive reads false.
        putSubscription(jsonObject?.optJSONObject(SUBSCRIPTION) ?: JSONObject())
        // Follow counts come from the nested follows object and default to 0 when it or its keys
        // are absent.
        val follows = jsonObject?.optJSONObject(FOLLOWS) ?: JSONObject()
        putFollowedGenre(follows.optInt(context.getString(R.string.key_followed_genres)))
        putFollowedArtists(follows.optInt(context.getString(R.string.key_followed_artists)))
        putSocials(jsonObject?.optJSONArray(SOCIAL_ACCOUNTS) ?: JSONArray())
        setLogged()
    }

    /**
     * For example, {trial: true, is_active: true, expired_at: "yyyy-MM-dd HH:mm:ss"} sets both
     * flags, which isSubscriptionActive requires before it checks the expiry.
     */
    fun putSubscription(jsonObject: JSONObject?) {
        putTrail(jsonObject?.optBoolean("trial"))
        putExpireDate(jsonObject?.optString("expired_at"))
        putSubscribeActive(jsonObject?.optBoolean("is_active"))
    }

    /**
     * Keys defined here are used as raw strings rather than string resources, so they must match
     * the server payload exactly.
     */
    companion object :
        SingletonHolder<UserPreference, Context>(::UserPreference) {
        private const val TAG = "UserPreference"
        private const val VERIFY_TYPE = "verification_type"
        private const val IS_PHONE_VERIFIED = "is_phone_verified"
        private const val SUBSCRIPTION = "subscription"
        private const val FOLLOWS = "follows"
        private const val SOCIAL_ACCOUNTS = "social_accounts"
    }
}
