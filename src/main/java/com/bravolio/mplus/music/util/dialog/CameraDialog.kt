/*
 * Offers a choice between camera and gallery. Each option row runs the callback given for it and
 * then closes the dialog built by BaseDialog.create().
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bravolio.mplus.music.R

class CameraDialog(context: Context) : BaseDialog() {

    override val mDialogView: View by lazy {
        View.inflate(context, R.layout.dialog_camera, null)
    }

    /**
     * setView reads mDialogView here, so the layout is inflated as soon as the dialog object is
     * built, not on first use.
     */
    override val mBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setView(mDialogView)

    private val mLinearLayoutCamera: LinearLayout by lazy {
        mDialogView.findViewById<LinearLayout>(R.id.mLinearLayoutCamera)
    }

    private val mLinearLayoutGallery: LinearLayout by lazy {
        mDialogView.findViewById<LinearLayout>(R.id.mLinearLayoutGallery)
    }

    private fun setOptionClickLister(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
            mDialog?.dismiss()
        }
    }

    /**
     * A row whose handler was never set has no listener and does nothing when tapped.
     */
    fun onCameraClick(func: (() -> Unit)? = null) {
        setOptionClickLister(mLinearLayoutCamera, func)
    }

    fun onGalleryClick(func: (() -> Unit)? = null) {
        setOptionClickLister(mLinearLayoutGallery, func)
    }
}
