/*
 * Shows a dialog where the user types a code: the save button is enabled only once the text
 * reaches six characters, and tapping it hands the text to the caller's callback, hides the
 * keyboard and closes the dialog. The decline button only hides the keyboard and dismisses.
 */
package com.bravolio.mplus.music.subscribe

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.bravolio.mplus.music.databinding.DialogCheckCodeBinding
import com.bravolio.mplus.music.util.extentions.hideKeyboard

class PromoDialog(private val mContext: Context, private val listener: (String) -> Unit) : Dialog(mContext) {
    private var mDialogView: DialogCheckCodeBinding? = null
    /**
     * Throws if read before onCreate assigns the binding; every read here happens in onCreate or
     * in listeners it registers.
     */
    private val binding get() = mDialogView!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mDialogView = DialogCheckCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mEditText = binding.mEditText
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null text counts as length 0, so five characters leave the save button
                // unselected and unclickable, and typing a sixth enables it.
                if (s?.length ?: 0 >= 6){
                    binding.mButtonSave.isSelected = true
                    binding.mButtonSave.isClickable = true
                }else{
                    binding.mButtonSave.isSelected = false
                    binding.mButtonSave.isClickable = false
                }
            }
        })

        binding.mButtonDecline.setOnClickListener {
            mContext.hideKeyboard(it)
            dismiss()
        }

        binding.mButtonSave.setOnClickListener {
            // The text is passed exactly as typed, with no trimming, before the keyboard is hidden
            // and the dialog closes.
            listener.invoke(binding.mEditText.text.toString())
            mContext.hideKeyboard(binding.mEditText)
            dismiss()
        }
    }

}
