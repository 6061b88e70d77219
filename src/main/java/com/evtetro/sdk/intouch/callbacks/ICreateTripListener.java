package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * An interface to be implemented by clients who want to receive callback for Create Trip API.
 */
@Keep
public interface ICreateTripListener {
    /**
     * Receives the trip id on success, not a full response.
     */
    void onSuccess(String tripId);

    void onError(String error, String errorCode, String message);
}
