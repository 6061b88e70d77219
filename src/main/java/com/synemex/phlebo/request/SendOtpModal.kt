package com.synemex.phlebo.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for sending an OTP to a phone number.
 */
data class SendOtpModal(
    @SerializedName("phonenumber")private val phonenumber: String
)
