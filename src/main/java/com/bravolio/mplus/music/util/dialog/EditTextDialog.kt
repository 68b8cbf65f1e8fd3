/*
 * Builds a dialog with a title, a text field and two buttons, with setters for their labels and
 * the hint. Callers wire each button through onSave or onDecline, and a tap runs the given
 * callback and then dismisses the dialog.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bravolio.mplus.music.R

class EditTextDialog(context: Context) : BaseDialog() {
    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_edit_text, null)
    }

    /**
     * Set up at construction, so setView makes the lazy layout inflate right away.
     */
    override val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mTextViewTitle by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewTitle)
    }

    /**
     * Public so callers can read what was typed, for example from inside the onSave callback.
     */
    val mEditText by lazy {
        mDialogView.findViewById<EditText>(R.id.mEditText)
    }

    private val mButtonSave by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonSave)
    }

    private val mButtonDecline by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonDecline)
    }

    fun onDecline(onClick: (() -> Unit)? = null) {
        setOptionClickLister(mButtonDecline, onClick)
    }

    fun onSave(onClick: (() -> Unit)? = null) {
        setOptionClickLister(mButtonSave, onClick)
    }

    /**
     * Calling this again for the same button replaces its listener, and a null callback still
     * dismisses the dialog.
     */
    private fun setOptionClickLister(view: View, onClick: (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()
            mDialog?.dismiss()
        }
    }

    fun setApproveText(string: String) {
        mButtonSave.text = string
    }

    fun setDeclineText(string: String) {
        mButtonDecline.text = string
    }

    fun setHint(string: String) {
        mEditText.hint = string
    }

    fun setTitle(string: String) {
        mTextViewTitle.text = string
    }
}
