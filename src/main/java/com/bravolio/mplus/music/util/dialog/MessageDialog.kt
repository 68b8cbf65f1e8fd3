/*
 * Shows one line of description text in a dialog built from its own layout.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bravolio.mplus.music.R

class MessageDialog(context: Context) : BaseDialog() {
    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_message, null)
    }

    override val mBuilder = AlertDialog.Builder(context).setView(mDialogView)

    private val mTextView by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewDesc)
    }

    /**
     * Null is accepted and shows empty text; the first call also looks up the text view.
     */
    fun setDesc(s: String?) {
        mTextView.text = s
    }
}
