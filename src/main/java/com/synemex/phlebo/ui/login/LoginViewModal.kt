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

class LoginViewModal(private val loginImpl: OtpRepository) : ViewModel() {

    private val _loginResult = MutableLiveData<String>()
    val loginResult: LiveData<String> get() = _loginResult

    private val _verifyResult = MutableLiveData<VerifyOtpResponse>()
    val verifyResult: LiveData<VerifyOtpResponse> get() = _verifyResult

    var sendOtpResponse: SendOtpResponseModal? = null

    var mobileNumber: String = ""
        private set

    /**
     * Stores the number before the request, so verifyOtp uses it even when sending fails. Returns
     * the server message, or null on an error status or an empty body.
     */
    suspend fun sendOtp(mobileNo: String): String? {
        this.mobileNumber = mobileNo
        return viewModelScope.async(Dispatchers.IO) {
            val response = loginImpl.sendOtp(SendOtpModal(mobileNo))
            if (response.isSuccessful) {
                // Kept so verifyOtp can send its otpDataId.
                response.body()?.let { sendOtpResponse = it }
                response.body()?.message
            } else {
                null
            }
        }.await()
    }

    fun verifyOtp(otp: String) {
        val vm = VerifyOtpModal(
            otp = otp,
            otpDataId = sendOtpResponse?.otpDataId ?: 0,
            otpEvent = "login",
            phonenumber = mobileNumber,
            androidVersion = Build.VERSION.SDK_INT
        )
        "verifyOtp: $otp".also {  }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val resp = loginImpl.verifyOtp(vm)
                // Only successful responses reach verifyResult. postValue is used because this
                // runs on an IO thread.
                if (resp.isSuccessful) {
                    _verifyResult.postValue(resp.body())
                }
            }
        }
    }
}
