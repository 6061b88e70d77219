/*
 * Gson model for a user's login details, read from the "access_token" and "user" JSON keys.
 */
package com.synemex.phlebo.model.auth.login

import com.google.gson.annotations.SerializedName

data class UserDetails(
        @SerializedName("access_token")val accessToken: String,
        @SerializedName("user")val user: User
    )
