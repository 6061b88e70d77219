/*
 * Callback for operations that succeed without a value, such as deletes and closing a trip.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

@Keep
public interface IResultListener {
    void onSuccess();

    void onError(String error, String errorCode, String message);
}
