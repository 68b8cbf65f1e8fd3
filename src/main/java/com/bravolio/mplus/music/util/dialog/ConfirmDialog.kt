/*
 * Builds a yes/no confirmation dialog: a description plus two buttons whose labels and callbacks
 * are set before create(). Either button closes the dialog after running its callback.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bravolio.mplus.music.R

class ConfirmDialog(context: Context) : BaseDialog() {

    override val mDialogView: View by lazy {
        View.inflate(context, R.layout.dialog_comfirm, null)
    }

    /**
     * Passing mDialogView here forces the lazy inflation during construction, so the setters below
     * always find inflated views.
     */
    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mTextView: TextView by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewDesc)
    }

    private val mButtonYes: Button by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonYes)
    }

    private val mButtonNo: Button by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonNo)
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog open; with null, only the
     * dismiss happens.
     */
    private fun setOptionClickLister(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
            mDialog?.dismiss()
        }
    }

    fun onNoButton(func: (() -> Unit)? = null) {
        setOptionClickLister(mButtonNo, func)
    }

    fun onYesButton(func: (() -> Unit)? = null) {
        setOptionClickLister(mButtonYes, func)
    }

    fun setDesc(string: String) {
        mTextView.text = string
    }

    fun setNoText(string: String) {
        mButtonNo.text = string
    }

    fun setYesText(string: String) {
        mButtonYes.text = string
    }
}
