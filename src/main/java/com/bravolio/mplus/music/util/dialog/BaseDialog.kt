/*
 * Base for the app's dialogs: subclasses supply an inflated view and a builder that holds it.
 * create() turns that builder into an AlertDialog and stores it in mDialog, which the subclasses'
 * click handlers dismiss.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

abstract class BaseDialog {

    abstract val mDialogView: View

    abstract val mBuilder: AlertDialog.Builder

    open var mDialog: AlertDialog? = null

    open var cancelable: Boolean = true

    open var isBackGroundTransparent: Boolean = true

    open fun onCancelListener(func: () -> Unit): AlertDialog.Builder {
        return mBuilder.setOnCancelListener { func.invoke() }
    }

    open fun onDismissListener(func: () -> Unit): AlertDialog.Builder {
        return mBuilder.setOnDismissListener { func.invoke() }
    }

    /**
     * Reads cancelable and the listeners on mBuilder at call time, so set them first; the
     * transparent window lets the layout's own background show.
     */
    open fun create(): AlertDialog {
        mDialog = mBuilder.setCancelable(this.cancelable).create()
        if (isBackGroundTransparent) {
            mDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return mDialog!!
    }
}
