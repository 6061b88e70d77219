/*
 * requestOtp sends the phone number to the backend's sendOTP call and turns every outcome into a
 * LoginResult. It succeeds only when the HTTP call succeeded, a body came back and the body's
 * success flag is set; the body's otpDataId, as a string, becomes the token. Any exception thrown
 * along the way becomes a LoginResultError and is not rethrown.
 */
package app.login.data

import app.network.ApiServiceFactory
import com.synemex.phlebo.network.service.SyneMexService
import com.synemex.phlebo.request.SendOtpModal
import java.io.IOException

/**
 * Asks the phlebo backend for the login OTP, through the app's own service.
 */
class LoginDataSource {
    private val service: SyneMexService by lazy { ApiServiceFactory().getService(false) }

    suspend fun requestOtp(userPhone: String): LoginResult =
        try {
            val response = service.sendOTP(SendOtpModal(userPhone))
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                LoginResult.LoginResultSuccess(LoggedInUser(userName = userPhone, token = body.otpDataId.toString()))
            } else {
                LoginResult.LoginResultError(IOException(body?.message ?: "OTP request failed: HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            LoginResult.LoginResultError(e)
        }
}
