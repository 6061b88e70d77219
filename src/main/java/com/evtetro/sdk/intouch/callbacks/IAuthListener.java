/*
 * Receives the outcome of authentication and device registration, including the device's entity
 * id.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

@Keep
public interface IAuthListener {
    void onSuccess(Long entityId);

    void onError(String error, String errorCode, String message);
}
