/*
 * Passes OTP send and verify requests to the given SyneMexService and returns the service's
 * responses untouched, leaving status and body checks to callers.
 */
package auth

import com.synemex.phlebo.model.auth.login.SendOtpResponseModal
import com.synemex.phlebo.network.service.SyneMexService
import com.synemex.phlebo.request.SendOtpModal
import com.synemex.phlebo.request.VerifyOtpModal
import retrofit2.Response

class OtpRepository(private val services: SyneMexService) {
    suspend fun sendOtp(modal: SendOtpModal): Response<SendOtpResponseModal> = services.sendOTP(modal)

    suspend fun verifyOtp(modal: VerifyOtpModal) = services.verifyOtp(modal)
}
