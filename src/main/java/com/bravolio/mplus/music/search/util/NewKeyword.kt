/*
 * Gson model for one keyword entry, read from the JSON field "query".
 */
package com.bravolio.mplus.music.search.util

import com.google.gson.annotations.SerializedName

data class NewKeyword (
    @SerializedName("query")
    var query: String?
)
