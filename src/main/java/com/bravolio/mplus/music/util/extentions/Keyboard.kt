package com.bravolio.mplus.music.util.extentions

import android.app.Activity
import androidx.fragment.app.Fragment

/** The call form `hideKeyboard(activity)` used by the screens. */
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * The same call for screens that are fragments, taking the fragment itself.
 */
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/** Now, as `yyyy-MM-dd HH:mm:ss`. */
val currentDate: String
    get() = getCurrentDate()
