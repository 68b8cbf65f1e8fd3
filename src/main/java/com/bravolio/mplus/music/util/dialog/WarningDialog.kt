/*
 * Shows a one-button warning from the dialog_warning layout, with settable description and button
 * text. Clicking the button runs an optional callback and then dismisses the dialog.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bravolio.mplus.music.R

class WarningDialog(context: Context) : BaseDialog() {
    /**
     * Declared before mBuilder, whose setView reads it, so the view is inflated during
     * construction.
     */
    override val mDialogView: View by lazy {
        View.inflate(context, R.layout.dialog_warning, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(mDialogView)

    private val mTextView by lazy { mDialogView.findViewById<TextView>(R.id.mTextViewDesc) }
    private val mButton by lazy { mDialogView.findViewById<Button>(R.id.mButton) }

    fun onClose(action: (() -> Unit)?) {
        setOptionClickLister(mButton, action)
    }

    fun setDesc(desc: String?) {
        mTextView.text = desc
    }

    fun setButtonText(string: String) {
        mButton.text = string
    }

    /**
     * Each call replaces the previous listener, and dismissal is skipped when mDialog is null.
     */
    private fun setOptionClickLister(view: View, action: (() -> Unit)?) {
        view.setOnClickListener {
            action?.invoke()
            mDialog?.dismiss()
        }
    }

}
