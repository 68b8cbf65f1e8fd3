/*
 * Small UI and threading helpers: timestamps in fixed patterns, keyboard hiding that Activity,
 * Fragment and Context variants route to one View-level call, text setting that blanks empty
 * values, and a runner that queues work on one shared background thread.
 */
package com.bravolio.mplus.music.util.extentions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

fun getCurrentDate(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
}

fun getCurrentHour(): String {
    return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Calendar.getInstance().time)
}

/**
 * When nothing has focus, a new unattached View is used instead.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    view.hideKeyboard()
}

private fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard() {
    view?.let { v ->
        activity?.let {
            it.hideKeyboard(v)
        }
    }
}

fun TextView.setString(text: String?) {
    // Null, blank or the literal text "null" only clears a view that is visible, and the view is
    // never hidden here.
    if (text == null || text.isEmpty() || text.isBlank() || text == "null") {
        if (this.visibility == View.VISIBLE) {
            this.text = ""
        }
    } else {
        // Only a GONE view is shown, so an INVISIBLE view stays invisible.
        if (this.visibility == View.GONE) {
            this.visibility = View.VISIBLE
        }
        this.text = text
    }

}

fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}

/**
 * The executor has a single thread, so ioThread tasks run one at a time in submission order.
 */
private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()
