package app.login.data

/**
 * Receives the result of a login step, on the main thread.
 */
interface LoginResultObserver {
    /**
     * LoginRepository calls this once per request, for success and error alike.
     */
    fun onLoginResult(result: LoginResult)
}
