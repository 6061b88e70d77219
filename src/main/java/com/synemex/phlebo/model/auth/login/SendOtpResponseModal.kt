package com.synemex.phlebo.model.auth.login

import i1.c_2

data class SendOtpResponseModal(
    @c_2("message")
    val message: String,
    @c_2("otpDataId")
    val otpDataId: Int,
    @c_2("success")
    val success: Boolean
)
