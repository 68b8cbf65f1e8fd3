/*
 * Remembers the id and type of the last viewed item in a private preferences file and copies both
 * values into MediaStorage.
 */
package com.bravolio.mplus.music.util.preferences

import android.content.Context
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.SingletonHolder

class LastViewStorage(val context: Context) {

    private var preference = context.getSharedPreferences("LastViewStorage", Context.MODE_PRIVATE)

    fun putData(id: Int, type: String?){
        preference.edit().apply {
            putInt(context.getString(R.string.key_id), id)
            putString(context.getString(R.string.key_type), type)
            // The MediaStorage write commits on its own, before this editor's commit.
            MediaStorage.getInstance().putData(id, type)
            commit()
        }
    }

    fun getId(): Int {
        return preference.getInt(context.getString(R.string.key_id), 0)
    }

    fun getType(): String? {
        return preference.getString(context.getString(R.string.key_type), "")
    }

    fun isThisVersion(id: Int?): Boolean {
        // Returns false for a null id. Since getId defaults to 0, an id of 0 also matches when
        // nothing is stored.
        return getId() == id && id != null
    }

    companion object : SingletonHolder<LastViewStorage, Context>(::LastViewStorage) {
        private const val TAG = "LastViewStorage"

    }
}
