/*
 * Shows a dialog that lists the `dial_codes` string array, with a search box that narrows the list
 * as the user types. Tapping a row reports the row's text and position to the listener and then
 * closes the dialog. The adapter and this dialog share the same `ArrayList`, and `MyArrayAdapter`
 * filters that list in place.
 */
package com.bravolio.mplus.music.profile.spinner

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.DialogSpinnerBinding
import com.bravolio.mplus.music.util.extentions.hideKeyboard

import java.util.Locale

class DialCodeDialog(private val mContext: Context, private val listener: OnListener) : Dialog(mContext) {

    private var mPosition = 0
    private var mQuery = ""

    /**
     * Hides the keyboard before dismissing, using the given view as the anchor for `hideKeyboard`.
     */
    private fun closeDialog(view: View) {
        mContext.hideKeyboard(view)
        dismiss()
    }

    private lateinit var dialogView: DialogSpinnerBinding
    private fun getBinding() = dialogView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout inflater is taken from the dialog's own context, so the binding inflates with
        // that context's resources and theme.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialogView = DialogSpinnerBinding.inflate(inflater)
        setContentView(getBinding().root)
        val mDialingCodes = mContext.resources.getStringArray(R.array.dial_codes).toList()
        // This copy is the list the adapter displays and mutates, so after a search it holds only
        // the matching entries.
        val mArrayList = ArrayList(mDialingCodes)
        val mAdapter = MyArrayAdapter(mContext, R.layout.list_view_item, mArrayList)

        getBinding().mListView.setAdapter(mAdapter)

        getBinding().mListView.setTextFilterEnabled(true)

        // The `position` passed here is an index into the currently filtered list, not into the
        // full `dial_codes` array. For example, after filtering, position 0 is simply the first
        // visible match.
        getBinding().mListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                val mTextViewListItem = view.findViewById<TextView>(R.id.mTextViewListItem)
                val size = mArrayList.size
                for(index in 0 until size) {
                    if (mTextViewListItem.text.toString().equals(mArrayList[index], true)) {
                        mPosition = index
                    }
                }
                listener.onClick(mTextViewListItem.text.toString(), position)
                closeDialog(view)
            }
        })
        val mCustomSearchView = getBinding().mCustomSearchView
        mCustomSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // The search icon is visible only while the query is empty, and it is hidden as
                // soon as any text is typed.
                getBinding().mImageViewIcon.visibility = if (charSequence == null || charSequence.isEmpty()) View.VISIBLE else View.GONE
                for (str in mArrayList) {
                    val lowerCase = str.lowercase(Locale.getDefault())
                    val lowerCase2 = (charSequence?.toString() ?: "").lowercase(Locale.getDefault())
                    if (lowerCase.contains(lowerCase2)) {
                        mQuery = lowerCase
                    }
                }
                // The adapter rebuilds its visible list from its full copy on every keystroke, so
                // deleting characters widens the results again.
                mAdapter.getContainsFilter(charSequence.toString())
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        // The close button uses the same path as a row tap, hiding the keyboard before dismissing,
        // but it does not notify the listener.
        getBinding().mTextViewClose.setOnClickListener { view: View -> closeDialog(view) }
    }

    /**
     * Receives the tapped row's text and its position in the list that was shown at the time of
     * the tap.
     */
    interface OnListener {
        fun onClick(strArr: String, i: Int)
    }
}
