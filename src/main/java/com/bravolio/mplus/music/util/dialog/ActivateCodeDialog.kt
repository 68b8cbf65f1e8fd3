/*
 * Builds a dialog with a cover image, a title, a message and a close icon. Callers fill it through
 * the setters and onClose before BaseDialog.create() makes the AlertDialog. The layout is inflated
 * while the builder is being set up, so every lookup below finds a view that is already built.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.extentions.setImage

class ActivateCodeDialog(private val context: Context) : BaseDialog() {

    override val mDialogView: View by lazy {
        View.inflate(context, R.layout.dialog_activate_code, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mImageViewCover: ImageView by lazy {
        mDialogView.findViewById<ImageView>(R.id.mImageViewCover)
    }

    private val mImageViewClose: ImageView by lazy {
        mDialogView.findViewById<ImageView>(R.id.mImageViewClose)
    }

    private val mTextViewMessage: TextView by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewMessage)
    }

    private val mTextViewTitle: TextView by lazy {
        mDialogView.findViewById<TextView>(R.id.mTextViewTitle)
    }

    /**
     * Runs the optional callback first and then dismisses. mDialog stays null until create() runs,
     * so a click before that only runs the callback.
     */
    private fun setOptionClickLister(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
            mDialog?.dismiss()
        }
    }

    /**
     * If this is never called, the close icon has no listener; passing null still makes it
     * dismiss.
     */
    fun onClose(func: (() -> Unit)? = null) {
        setOptionClickLister(mImageViewClose, func)
    }

    fun setCover(s: String?) {
        mImageViewCover.setImage(s)
    }

    fun setMessage(string: String) {
        mTextViewMessage.text = string
    }

    fun setTitle(string: String) {
        mTextViewTitle.text = string
    }
}
