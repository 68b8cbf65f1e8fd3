/*
 * Shows a success message with one button whose label and text the caller sets; pressing it runs
 * the optional onClose callback and then dismisses the dialog.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

class SuccessDialog(context : Context) : BaseDialog() {
    override val mDialogView: View by lazy {
        View.inflate(context, com.bravolio.mplus.music.R.layout.dialog_success, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context).setView(mDialogView)

    private val mTextView : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewDesc)
    }

    private val mButton : Button by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mButton)
    }

    fun onClose(onClick : (() -> Unit)? = null) {
        setOptionClickLister(mButton, onClick)
    }

    /**
     * The callback runs before dismissal; with a null mDialog only the callback runs.
     */
    private fun setOptionClickLister(view : View, onClick : (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()

            mDialog?.dismiss()
        }
    }

    fun setButtonText(string : String) {
        mButton.text = string
    }

    /**
     * A null value leaves the TextView showing empty text.
     */
    fun setDesc(s : String?) {
        mTextView.text = s
    }
}
