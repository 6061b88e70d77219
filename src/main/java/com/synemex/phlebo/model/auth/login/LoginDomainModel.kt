/*
 * Holds a login attempt's result: tokens, status, error text, SSO redirect and mobile/email
 * verification flags.
 */
package com.synemex.phlebo.model.auth.login

/**
 * Every parameter has a default, so callers set only what applies; the four availability and
 * verification flags default to false, not null.
 */
class LoginDomainModel(
    val authServerToken: String? = null,
    val status: String? = null,
    val userAccessToken: String? = null,
    val refreshToken: String? = null,
    val errorMessage: String? = null,
    val verifyOTP: Boolean? = null,
    val ssoRedirectionUrl: String? = null,
    val isMobileVerified: Boolean = false,
    val isMobileAvailable: Boolean = false,
    val isEmailVerified: Boolean = false,
    val isEmailAvailable: Boolean = false,
    val authUserId: Long? = null
)
