/*
 * Backs a list of strings that can be narrowed by case-insensitive substring search. It keeps a
 * full copy of the list so that the complete set can be restored.
 */
package com.bravolio.mplus.music.profile.spinner

import android.content.Context
import android.widget.ArrayAdapter

import java.util.Locale

class MyArrayAdapter(
    context: Context,
    textViewResourceId: Int,
    private val items: ArrayList<String>
) : ArrayAdapter<String>(context, textViewResourceId, items) {
    /**
     * Snapshot of the full list taken at construction. Because `items` is cleared and refilled by
     * filtering, this copy is the only source of the complete set.
     */
    private var arrayList: ArrayList<String> = ArrayList()

    init {
        arrayList.addAll(items)
    }

    /**
     * Rebuilds `items` from the snapshot. An empty query restores every entry, and any other query
     * keeps the entries containing it, ignoring case. For example, "ab" keeps both "Cab" and
     * "ABC".
     */
    fun getContainsFilter(charText: String) {
        items.clear()
        if (charText.lowercase(Locale.getDefault())
                .isEmpty()
        ) {
            items.addAll(arrayList)
        } else {
            for (str in arrayList) {
                if (str.lowercase(Locale.getDefault()).contains(
                        charText.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    items.add(str)
                }
            }
        }
        this.notifyDataSetChanged()
    }
}
