package com.bravolio.mplus.music

import com.google.gson.annotations.SerializedName

/** A one-time sign-in code for another device: the user's personal id and the pin. */
data class GenerateOtp(
    @SerializedName("personal_id") var personalId: String,
    @SerializedName("pin") var pin: String
)

/** Body of the OTP generate answer, under "data". */
data class GenerateOtpData(
    @SerializedName("data") var data: GenerateOtp?
)
