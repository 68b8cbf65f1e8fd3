/*
 * Gson model wrapping a list of keyword entries under the JSON field "data".
 */
package com.bravolio.mplus.music.search.util

import com.google.gson.annotations.SerializedName

data class NewKeywordArray (
    @SerializedName("data")
    var data : MutableList<NewKeyword>
)
