/*
 * Gson model for the OTP verification reply; userdetails is nullable, so it may be null when the
 * JSON has no "userdetails" value.
 */
package com.synemex.phlebo.model.auth.login

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse (
    @SerializedName("message")val message: String,
    @SerializedName("otpStatus")val otpStatus: Boolean,
    @SerializedName("success")val success: Boolean,
    @SerializedName("userdetails")val userdetails: UserDetails?,
    )
