/*
 * Shows the outcome of a social sign-in response. setFromJSONObject reads two flags from the JSON
 * and chooses whether to announce a new account or a linked provider. setView then writes the
 * chosen texts, the name and the picture into views found lazily in the inflated layout. onClose
 * makes the single button run the caller's callback and then close the dialog.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bravolio.mplus.music.util.extentions.setUserProfile
import org.json.JSONObject

class SocialLoginDialog(private val context : Context) : BaseDialog() {
    companion object {
        private const val COVER : String = "cover"
        private const val NAME : String = "name"
        private const val EMAIL : String = "email"
    }

    /**
     * mBuilder reads this during construction, so the layout is inflated as soon as the dialog is
     * created.
     */
    override val mDialogView: View by lazy {
        View.inflate(context, com.bravolio.mplus.music.R.layout.dialog_social_login, null)
    }

    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context).setView(mDialogView)

    private val mImageViewUser : ImageView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mImageViewUser)
    }

    private val mTextViewUsername : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewUsername)
    }

    private val mTextViewType : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewType)
    }

    private val mTextViewDesc : TextView by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mTextViewDesc)
    }

    private val mButton : Button by lazy {
        mDialogView.findViewById(com.bravolio.mplus.music.R.id.mButton)
    }

    fun onClose(onClick : (() -> Unit)? = null) {
        setOptionClickLister(mButton, onClick)
    }

    /**
     * Setting a listener replaces the previous one, so only the latest onClose callback is kept.
     * The callback runs before dismissal, and if mDialog is null nothing closes.
     */
    private fun setOptionClickLister(view : View, onClick : (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()

            mDialog?.dismiss()
        }
    }

    private fun setView(`object` : JSONObject?, desc : String, type : String) {
        mTextViewType.text = type
        mTextViewDesc.text = desc
        mTextViewUsername.text = `object`?.optString(NAME)
        mImageViewUser.setUserProfile(`object`?.optString(COVER))
    }

    fun setFromJSONObject(`object` : JSONObject?, provider : String) {
        // optBoolean gives false for a missing key, and a null object gives false here, so a null
        // response sets neither flag.
        val isUserCreate = `object`?.optBoolean("is_user_created") ?: false
        val isSocialCreate = `object`?.optBoolean("is_social_created") ?: false

        // If both flags are true the new-account branch wins; if neither is, setView never runs
        // and the views keep their layout defaults.
        when {
            isUserCreate -> {
                setView(`object`, context.getString(com.bravolio.mplus.music.R.string.you_can_change_your_email_and_password_after_login),
                        context.getString(com.bravolio.mplus.music.R.string.new_account_created))
            }
            isSocialCreate -> {
                setView(`object`,
                        context.getString(com.bravolio.mplus.music.R.string.your_social_account_connected, `object`?.optString(EMAIL) ?: "", provider),
                        context.getString(com.bravolio.mplus.music.R.string.provider_connected, provider))
            }
        }
    }
}
