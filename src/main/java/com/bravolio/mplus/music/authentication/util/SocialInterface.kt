/*
 * Exposes callbacks to JavaScript in a WebView; each callback sets the hosting SocialActivity's
 * result and finishes it. sendToken stores the token with a Bearer prefix and returns RESULT_OK,
 * or returns RESULT_FIRST_USER for a marked value. reject returns RESULT_CANCELED with the message
 * as an extra. Every call casts the context, so it must be a SocialActivity.
 */
package com.bravolio.mplus.music.authentication.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.activity.SocialActivity
import com.bravolio.mplus.music.util.preferences.UserPreference

class SocialInterface(private val context: Context) {

  @JavascriptInterface
  fun sendToken(accessToken: String) {
    // A value carrying this marker is not stored as a token
    if (accessToken.contains(EXPIRED)) {
      (context as SocialActivity).setResult(Activity.RESULT_FIRST_USER)
      context.finish()
    } else {
      // For example, "abc" is stored as "Bearer abc".
      UserPreference.getInstance().putAccessToken(BEARER + accessToken)
      (context as SocialActivity).setResult(Activity.RESULT_OK)
      context.finish()
    }
  }

  @JavascriptInterface
  fun reject(message: String?) {
    val intent = Intent()
    // The message is put under the key from R.string.key_message even when it is null.
    intent.putExtra(context.getString(R.string.key_message), message)
    (context as SocialActivity).setResult(Activity.RESULT_CANCELED, intent)
    context.finish()
  }

  companion object {
    private const val BEARER = "Bearer "

    private const val EXPIRED = "mmusic"
  }
}
