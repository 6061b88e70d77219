/*
 * Gson fills this data class from the message, otpDataId and success keys of an OTP-send reply.
 */
package com.synemex.phlebo.model.auth.login

import com.google.gson.annotations.SerializedName

data class SendOtpResponseModal(
    @SerializedName("message")
    val message: String,
    @SerializedName("otpDataId")
    val otpDataId: Int,
    @SerializedName("success")
    val success: Boolean
)
