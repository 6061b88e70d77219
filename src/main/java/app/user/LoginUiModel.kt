package app.user

/**
 * What the login form shows: the user a step succeeded for, or the error it failed with.
 */
data class LoginUiModel(
    val userName: String? = null,
    val userId: String? = null,
    val token: String? = null,
    val error: String? = null
)
