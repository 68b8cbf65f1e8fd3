/*
 * Collects a password in a dialog with one sign-in button. onClose attaches the caller's action to
 * that button, and the typed password is read from mEditTextPassword.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.bravolio.mplus.music.R

class PasswordDialog(context: Context) : BaseDialog() {
    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_password, null)
    }

    override val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mButtonSignIn by lazy {
        mDialogView.findViewById<Button>(R.id.mButtonSignIn)
    }

    val mEditTextPassword by lazy {
        mDialogView.findViewById<EditText>(R.id.mEditTextPassword)
    }

    fun onClose(onClick: (() -> Unit)? = null) {
        setOptionClickLister(mButtonSignIn, onClick)
    }

    /**
     * The callback runs before dismissal, the dialog closes even with a null callback, and a later
     * call replaces the listener.
     */
    private fun setOptionClickLister(view: View, onClick: (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()
            mDialog?.dismiss()
        }
    }
}
