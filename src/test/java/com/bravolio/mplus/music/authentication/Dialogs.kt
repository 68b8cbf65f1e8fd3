package com.bravolio.mplus.music.authentication

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The texts of every dialog showing, of any activity on the stack (the host only pauses those below). */
fun dialogTexts(): List<String> {
    val texts = ArrayList<String>()
    fun collect(view: View) {
        // A hidden view is skipped with all its children, so only visible text is collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { texts.add(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    // getShownDialogs also lists dialogs since dismissed; only those still showing count.
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { collect(it.window!!.decorView) }
    return texts
}
