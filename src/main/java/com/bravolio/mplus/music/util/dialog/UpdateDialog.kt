/*
 * Builds a dialog from the dialog_update layout that shows a change log. The no button runs its
 * optional callback and then dismisses the dialog, while the yes button only runs its callback.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bravolio.mplus.music.R

class UpdateDialog(context: Context) : BaseDialog() {
    /**
     * This property must stay declared before mBuilder, because that initializer reads it and
     * setView forces the inflation while the object is being constructed.
     */
    override val mDialogView: View by lazy {
        View.inflate(context, R.layout.dialog_update, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(mDialogView)

    private val mTextViewChangeLog by lazy { mDialogView.findViewById<TextView>(R.id.mTextViewChangeLog) }
    private val mButtonNo by lazy { mDialogView.findViewById<Button>(R.id.mButtonNo) }
    private val mButtonYes by lazy { mDialogView.findViewById<Button>(R.id.mButtonYes) }

    fun onClose(action: (() -> Unit)? = null) {
        closeListener(mButtonNo, action)
    }

    fun setUpdateFunc(action: (() -> Unit)? = null) {
        setUpdateFunc(mButtonYes, action)
    }

    fun setChangeLog(string: String) {
        mTextViewChangeLog.text = string
    }

    /**
     * The yes button leaves the dialog open. A later call replaces the earlier click listener.
     */
    private fun setUpdateFunc(view: View, action: (() -> Unit)?) {
        view.setOnClickListener {
            action?.invoke()
        }
    }

    private fun closeListener(view: View, action: (() -> Unit)?) {
        view.setOnClickListener {
            action?.invoke()
            mDialog?.dismiss()
        }
    }


}
