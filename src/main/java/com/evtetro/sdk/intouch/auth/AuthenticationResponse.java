/*
 * Gson fills accessToken from the reply's access_token field; the getter returns null when the
 * field is missing.
 */
package com.evtetro.sdk.intouch.auth;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the OAuth token reply.
 */
@Keep
public class AuthenticationResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
