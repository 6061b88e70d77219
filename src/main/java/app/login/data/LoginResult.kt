package app.login.data

/**
 * Outcome of a login step: the user it was for, or the exception that stopped it.
 */
sealed class LoginResult {
    data class LoginResultSuccess(val data: LoggedInUser) : LoginResult()

    /**
     * Failure is carried as a value, so observers handle it without catching.
     */
    data class LoginResultError(val exception: Exception) : LoginResult()
}
