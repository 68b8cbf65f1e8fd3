/*
 * Warns about a social account connection, showing the account's email, name and picture from a
 * JSON object, with a close icon and a disconnect button. Both buttons go through
 * setOptionClickLister, so the caller's callback runs first and the dialog is dismissed after.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.extentions.setUserProfile
import org.json.JSONObject

class SocialWarningDialog(context : Context) : BaseDialog() {
    /**
     * Inflated eagerly and declared before mBuilder, which reads it in its initializer; swapping
     * the two declarations would hand the builder a null view.
     */
    override val mDialogView: View = View.inflate(context, com.bravolio.mplus.music.R.layout.dialog_social_connect_warning, null)

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context).setView(mDialogView)

    private val mTextViewUsername : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewUsername)
    }

    private val mTextViewEmail : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewEmail)
    }

    private val mImageButtonClose : ImageButton by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mImageButtonClose)
    }

    private val mImageViewUser : ImageView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mImageViewUser)
    }

    private val mButton : Button by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mButton)
    }

    fun onClose(onClick : (() -> Unit)? = null) {
        setOptionClickLister(mImageButtonClose, onClick)
    }

    fun onDisconnect(onClick : (() -> Unit)? = null) {
        setOptionClickLister(mButton, onClick)
    }

    /**
     * A null mDialog skips the dismiss but still runs the callback, and a later call for the same
     * view replaces this listener.
     */
    private fun setOptionClickLister(view : View, onClick : (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()

            mDialog?.dismiss()
        }
    }

    /**
     * optString gives an empty string for a missing key, while a null object passes null on to the
     * setString and setUserProfile extensions.
     */
    fun setDesc(`object` : JSONObject?) {
        mTextViewEmail.setString(`object`?.optString("email"))
        mTextViewUsername.setString(`object`?.optString("name"))
        mImageViewUser.setUserProfile(`object`?.optString("cover"))
    }
}
