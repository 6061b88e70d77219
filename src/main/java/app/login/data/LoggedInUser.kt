package app.login.data

/**
 * The user a login step succeeded for; token is what the next step needs.
 */
data class LoggedInUser(
    val userName: String,
    val userId: String? = null,
    val token: String? = null
)
