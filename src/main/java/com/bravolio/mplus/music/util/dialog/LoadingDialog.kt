/*
 * Wraps a loading layout in a dialog with no controls or callbacks, so showing and hiding it rest
 * on the inherited members.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.bravolio.mplus.music.R

class LoadingDialog(context: Context) : BaseDialog() {
    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_loading, null)
    }

    override val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)
}
