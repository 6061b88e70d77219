/*
 * Gets a client-credentials access token and then registers this device, reporting the result to
 * an IAuthListener. A Builder collects the context, client id and secret, device name, device code
 * and push token, and build() hands that same builder to a new InTouchAuth. authenticate()
 * enqueues the call made by requestToken(), which saves the client credentials and caches the
 * call. The response then goes to handleResponse(). On success, handleResponse() saves the access
 * token, creates the device from the builder's device fields, stores the returned DeviceResponse
 * and reports its entity id. HTTP failures are mapped to an InTouchError name and reported with
 * the status code and message.
 */
package com.evtetro.sdk.intouch.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import app.net.EvtetroApiClient;
import app.net.TokenStorage;
import app.device.ConfigStore;

import com.evtetro.sdk.intouch.CreateDeviceRequest;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.intouch.callbacks.ICreateDeviceListener;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InTouchAuth {
    /**
     * Builder shared by requestToken and handleResponse; it is set once in the constructor and is
     * the caller's builder itself, not a copy.
     */
    protected Builder config;



    /**
     * A clone repeats the request built on the first call, so builder changes made after the first
     * authenticate do not reach the token request.
     */
    private Call cachedCall = null;

    /**
     * The token call is built once and cached. A Retrofit Call can be enqueued only once, so a
     * second authenticate on the same instance sends a clone of it.
     */
    private Call requestToken() {
        if (cachedCall != null) {
            return cachedCall.clone();
        }
        // Form fields for the client_credentials grant; the grant_type value comes from GrantType.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", GrantType.CLIENT_CREDENTIALS.getValue());
        params.put("client_id", config.clientId);
        params.put("client_secret", config.clientSecret);
        // Credentials are saved before the request is sent, so they are stored even when the token
        // request later fails.
        TokenStorage.getInstance().saveClientCredentials(config.getContext(), config.clientId, config.clientSecret);
        cachedCall = EvtetroApiClient.getOutpostApiServices().getOutPostToken(params);
        return cachedCall;
    }

    private void handleResponse(@NonNull Response response, IAuthListener authListener) {
        // A success status with a null body goes to the else branch and is classified by its
        // status code like any failure.
        if (response.isSuccessful() && response.body() != null) {
            // The raw body is cast to AuthenticationResponse, and the token is saved before device
            // registration starts.
            TokenStorage.getInstance().saveAccessToken(config.getContext(), ((AuthenticationResponse) response.body()).getAccessToken());
            // Device registration uses the name, code and push token from the same builder that
            // supplied the credentials.
            CreateDeviceRequest.CreateDeviceBuilder createDeviceBuilder = new CreateDeviceRequest.CreateDeviceBuilder(config.context);
            createDeviceBuilder.setDeviceName(config.deviceName).setDeviceCode(config.deviceCode).setFcmToken(config.fcmToken)
                    .build().createDevice(new ICreateDeviceListener() {
                        @Override
                        public void onSuccess(DeviceResponse deviceResponse) {
                            // The device response is stored before the listener is notified, even
                            // when no listener was given.
                            ConfigStore.getInstance().saveDeviceResponse(config.context,deviceResponse);
                            if(authListener != null){
                                // The success value passed on is the created device's entity id,
                                // not the access token.
                                authListener.onSuccess(deviceResponse.getEntityId());
                            }
                        }

                        @Override
                        public void onError(String error, String errorCode, String message) {
                            // Device-creation errors are forwarded unchanged, in error, code,
                            // message order.
                            if(authListener != null) {
                                authListener.onError(error, errorCode, message);
                            }
                        }
                    });
                }
        else {
            // The status is compared with each InTouchError constant's code in turn; a code that
            // matches none is reported as UNKNOWN_ISSUE.
            String errorStr = null;
            if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                errorStr = InTouchError.INVALID_REQUEST.toString();

            } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                errorStr = InTouchError.ACCESS_DENIED.toString();

            } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                errorStr = InTouchError.LIMIT_EXCEEDED.toString();

            } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                errorStr = InTouchError.SERVER_ERROR.toString();

            } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                errorStr = InTouchError.SERVER_MAINTENANCE_BREAK.toString();

            } else {
                errorStr = InTouchError.UNKNOWN_ISSUE.toString();
            }
            if (authListener != null) {
                // The code is the HTTP status as text, so a 401 becomes "401"; the message is the
                // response's reason phrase.
                authListener.onError(errorStr, "" + response.code(),
                        response.message());
            }
        }
    }

    /**
     * Runs asynchronously; with a null listener the token and device are still saved, but no
     * result is delivered.
     */
    public void authenticate(final IAuthListener authListener) {
        requestToken().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                handleResponse(response, authListener);
            }

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final Throwable t) {
                // Cancelled calls report nothing; any other transport failure reports
                // UNKNOWN_ISSUE with a null code and message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (authListener != null) {
                        authListener.onError(InTouchError.UNKNOWN_ISSUE.toString(),
                                null, null);
                    }
                }
            }
        });
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private InTouchAuth(Builder config) {
        this.config = config;
    }

    /**
     * Setters return the builder for chaining; build does no checks, so any unset field stays null
     * when it is read.
     */
    public static class Builder extends RequestBuilderBase {
        private final Context context;
        private String clientId;
        private String clientSecret;
        private String deviceName;
        private String deviceCode;
        private String fcmToken;

        public Builder(Context context) {
            this.context = context;
        }

        public InTouchAuth build() {

            return new InTouchAuth(this);
        }


        public Context getContext() {
            return context;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setFcmToken(String fcmToken) {
            this.fcmToken = fcmToken;
            return this;
        }
    }

    /**
     * Wire values for the grant_type field; requestToken only uses CLIENT_CREDENTIALS.
     */
    public enum GrantType {
        CLIENT_CREDENTIALS("client_credentials"),
        PASSWORD("password"),
        REFRESH_TOKEN("refresh_token"),
        SOCIAL("social");

        private String value;

        GrantType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }


}
