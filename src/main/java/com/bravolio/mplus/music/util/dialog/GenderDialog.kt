/*
 * Lets the user pick from a radio group and passes the choice to the onGender callback as the
 * string male or female.
 */
package com.bravolio.mplus.music.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.bravolio.mplus.music.R

class GenderDialog(private val context: Context) : BaseDialog() {

    override val mDialogView by lazy {
        View.inflate(context, R.layout.dialog_gender, null)
    }

    override val mBuilder = AlertDialog.Builder(context).setView(mDialogView)

    private val mRadioGroup by lazy {
        mDialogView.findViewById<RadioGroup>(R.id.mRadioGroup)
    }

    fun onGender(func: (String) -> Unit) {
        // Fires only when the checked button changes; any other id, such as -1 after a cleared
        // check, is ignored and leaves the dialog open.
        mRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.maleRadioButton -> {
                    func("male")
                    mDialog?.dismiss()
                }
                R.id.femaleRadioButton -> {
                    func("female")
                    mDialog?.dismiss()
                }
            }
        }
    }
}
