package app.login

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
    private val userPhoneError: Int? = null,
    private val otpError: Int? = null,
    private val isDataValid: Boolean = false
) {
    /**
     * All fields are private, so these getters are the only read access.
     */
    fun getUserPhoneError() = userPhoneError

    fun getOtpError() = otpError

    fun isDataValid() = isDataValid
}
