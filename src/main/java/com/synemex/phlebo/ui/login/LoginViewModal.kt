package com.synemex.phlebo.ui.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.OtpRepository
import com.synemex.phlebo.model.auth.login.SendOtpResponseModal
import com.synemex.phlebo.model.auth.login.VerifyOtpResponse
import com.synemex.phlebo.request.SendOtpModal
import com.synemex.phlebo.request.VerifyOtpModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class LoginViewModal(private val otpRepository: OtpRepository) : ViewModel() {

    private val _loginResult = MutableLiveData<String>()
    val loginResult: LiveData<String> get() = _loginResult

    private val _verifyResult = MutableLiveData<VerifyOtpResponse>()
    val verifyResult: LiveData<VerifyOtpResponse> get() = _verifyResult

    var sendOtpResponse: SendOtpResponseModal? = null

    var mobileNumber: String = ""
        private set

    /**
     * Stores the number before the request, so verifyOtp uses it even when sending fails, and
     * drops the earlier OTP id, which belongs to the earlier request. Returns the server message,
     * or null on an error status, an empty body or a failed connection.
     */
    suspend fun sendOtp(mobileNo: String): String? {
        this.mobileNumber = mobileNo
        sendOtpResponse = null
        return viewModelScope.async(Dispatchers.IO) {
            try {
                val response = otpRepository.sendOtp(SendOtpModal(mobileNo))
                if (response.isSuccessful) {
                    // Kept so verifyOtp can send its otpDataId.
                    response.body()?.let { sendOtpResponse = it }
                    response.body()?.message
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }.await()
    }

    fun verifyOtp(otp: String) {
        val request = VerifyOtpModal(
            otp = otp,
            otpDataId = sendOtpResponse?.otpDataId ?: 0,
            otpEvent = "login",
            phonenumber = mobileNumber,
            androidVersion = Build.VERSION.SDK_INT
        )
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val resp = otpRepository.verifyOtp(request)
                    // Only successful responses reach verifyResult. postValue is used because this
                    // runs on an IO thread.
                    if (resp.isSuccessful) {
                        _verifyResult.postValue(resp.body())
                    }
                } catch (e: IOException) {
                    // A failed connection or server error: nothing reaches verifyResult and the OTP
                    // stays on screen.
                    e.printStackTrace()
                }
            }
        }
    }
}
