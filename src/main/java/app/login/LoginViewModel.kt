/*
 * Validates the login form and relays login results to the UI. Phone and OTP edits both rewrite
 * one LoginFormState LiveData, and each keeps the other field's stored error. requestOtp passes
 * this view model to the repository as its observer, and onLoginResult turns the answer into a
 * LoginUiModel on loginResult.
 */
package app.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.data.LoginRepository
import app.login.data.LoginResult
import app.login.data.LoginResultObserver
import app.user.LoginUiModel
import com.synemex.phlebo.R

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel(), LoginResultObserver {

    private val mutableLoginFormState = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = mutableLoginFormState

    private val mutableLoginResult = MutableLiveData<LoginUiModel>()
    val loginResult: LiveData<LoginUiModel> = mutableLoginResult

    private val mutableOtpRequestState = MutableLiveData<LoginFormState>()
    private val otpRequestState: LiveData<LoginFormState> = mutableOtpRequestState

    /**
     * Success copies name, id and token, and error keeps only the exception message. Any other
     * result leaves loginResult unchanged. Setting value must happen on the main thread.
     */
    override fun onLoginResult(result: LoginResult) {
        if (result is LoginResult.LoginResultSuccess) {
            result.data.let {
                mutableLoginResult.value =
                    LoginUiModel(userName = it.userName, userId = it.userId, token = it.token)
            }
        } else if (result is LoginResult.LoginResultError) {
            mutableLoginResult.value = LoginUiModel(error = result.exception.message)
        }
    }

    fun phoneDataChanged(userPhone: String) {
        // The OTP's error stays, and the form is valid only while the OTP has none.
        val otpError = mutableLoginFormState.value?.getOtpError()
        // For example, a valid phone entered before any OTP edit finds otpError null, so
        // isDataValid becomes true.
        if (!isPhoneValid(userPhone)) {
            mutableLoginFormState.value = LoginFormState(userPhoneError = R.string.invalid_phone, otpError = otpError)
        } else {
            mutableLoginFormState.value = LoginFormState(otpError = otpError, isDataValid = otpError == null)
        }
    }

    // Accepts a phone pattern match or any non-blank input
    private fun isPhoneValid(phone: String): Boolean {
        // Only empty or whitespace-only input fails, so "abc" passes.
        return if (Patterns.PHONE.matcher(phone).matches()) {
            true
        } else {
            phone.isNotBlank()
        }
    }

    fun otpDataChanged(otp: String) {
        // Phone and OTP share one LiveData, so each update carries the other field's error over.
        val userPhoneError = mutableLoginFormState.value?.getUserPhoneError()
        if (!isOtpValid(otp)) {
            mutableLoginFormState.value = LoginFormState(userPhoneError = userPhoneError, otpError = R.string.invalid_otp)
        } else {
            mutableLoginFormState.value = LoginFormState(userPhoneError = userPhoneError, isDataValid = userPhoneError == null)
        }
    }

    // An otp is valid when it has exactly 4 characters
    private fun isOtpValid(otp: String): Boolean {
        // This counts characters, not digits: "12a4" passes and "123" fails.
        return otp.length == 4
    }


    fun requestOtp(userPhone: String) {
        // Results arrive later in onLoginResult, because this view model is the observer.
        loginRepository.requestOtp(userPhone, this)
    }
}
