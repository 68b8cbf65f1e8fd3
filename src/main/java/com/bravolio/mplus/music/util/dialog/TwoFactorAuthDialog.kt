/*
 * Shows a personal ID and a one-time password, each with a copy icon, plus a close button. The
 * copy handlers only call the caller's function and leave the dialog open, while onClose runs its
 * callback and then dismisses the dialog.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class TwoFactorAuthDialog(context : Context) : BaseDialog() {
    override val mDialogView: View by lazy {
        View.inflate(context, com.bravolio.mplus.music.R.layout.dialog_two_factor_auth, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context).setView(mDialogView)

    private val mTextViewPersonalId : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewPersonalId)
    }

    private val mTextViewOTP : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewOTP)
    }

    private val mImageViewCopyID : ImageView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mImageViewCopyID)
    }

    private val mImageViewCopyOTP : ImageView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mImageViewCopyOTP)
    }

    private val mButton : Button by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mButton)
    }

    fun onClose(onClick : (() -> Unit)? = null) {
        setOptionClickLister(mButton, onClick)
    }

    /**
     * No dismissal here, unlike setOptionClickLister; what gets copied is left entirely to func.
     */
    fun onCopyId(func : () -> Unit) {
        mImageViewCopyID.setOnClickListener {
            func.invoke()
        }
    }

    fun onCopyOTP(func : () -> Unit) {
        mImageViewCopyOTP.setOnClickListener {
            func.invoke()
        }
    }

    /**
     * Runs the optional callback, then dismisses mDialog if it is set; registering again on the
     * same view replaces the previous listener.
     */
    private fun setOptionClickLister(view : View, onClick : (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()

            mDialog?.dismiss()
        }
    }

    /**
     * A null value leaves the TextView empty.
     */
    fun setOTP(s : String?) {
        mTextViewOTP.text = s
    }

    fun setPersonalId(s : String?) {
        mTextViewPersonalId.text = s
    }
}
