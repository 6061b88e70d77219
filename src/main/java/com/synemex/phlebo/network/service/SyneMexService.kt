/*
 * Declares two suspend POST calls whose bodies are request models.
 */
package com.synemex.phlebo.network.service

import com.synemex.phlebo.model.auth.login.SendOtpResponseModal
import com.synemex.phlebo.model.auth.login.VerifyOtpResponse
import com.synemex.phlebo.request.SendOtpModal
import com.synemex.phlebo.request.VerifyOtpModal
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The phlebo backend's login calls, relative to ApiServiceFactory's base URL.
 */
interface SyneMexService {
    /**
     * Because this suspend function returns Response, an error status comes back as a Response for
     * the caller to check rather than as an exception.
     */
    @POST("sendOtp")
    suspend fun sendOTP(@Body modal: SendOtpModal): Response<SendOtpResponseModal>

    @POST("verifyOtp")
    suspend fun verifyOtp(@Body modal: VerifyOtpModal): Response<VerifyOtpResponse>
}
