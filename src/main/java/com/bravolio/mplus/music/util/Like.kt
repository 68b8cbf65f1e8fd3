package com.bravolio.mplus.music.util

import com.google.gson.annotations.SerializedName

/** Body of the like / follow answers: the new number of likes. */
data class Like(
    @SerializedName("count") var count: Int?
)
