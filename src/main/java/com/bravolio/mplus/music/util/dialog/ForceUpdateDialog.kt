/*
 * Shows a change log and an update button in a dialog built from its own layout, and setUpdateFunc
 * attaches the caller's action to that button.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bravolio.mplus.music.R

class ForceUpdateDialog(context: Context) : BaseDialog() {
    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_force_update, null)
    }

    override val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mButtonUpdate by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonUpdate)
    }

    private val mTextViewChangeLog by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewChangeLog)
    }

    fun setChangeLog(string: String) {
        mTextViewChangeLog.text = string
    }

    fun setUpdateFunc(onUpdate: (() -> Unit)? = null) {
        setUpdateFunc(mButtonUpdate, onUpdate)
    }

    /**
     * Unlike the buttons in the other dialogs, this listener never dismisses, so the dialog stays
     * open after the action runs; a null action makes the tap do nothing.
     */
    private fun setUpdateFunc(view: View, onUpdate: (() -> Unit)?) {
        view.setOnClickListener {
            onUpdate?.invoke()
        }
    }
}
