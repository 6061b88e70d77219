/*
 * Gson request body for OTP verification; its private fields are only reachable through
 * serialization, which writes them under the annotated JSON keys.
 */
package com.synemex.phlebo.request

import com.google.gson.annotations.SerializedName

data class VerifyOtpModal(
    @SerializedName("otp")private val otp: String,
    @SerializedName("otpDataId")private val otpDataId: Int,
    @SerializedName("otpEvent")private val otpEvent: String,
    @SerializedName("phonenumber")private val phonenumber: String,
    @SerializedName("androidVersion")private val androidVersion: Int
)
