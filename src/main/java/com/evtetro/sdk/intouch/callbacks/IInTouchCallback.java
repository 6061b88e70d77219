package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * Common result contract: exactly one of onSuccess or onError is expected per request.
 */
@Keep
public interface IInTouchCallback<T> {
    void onSuccess(T response);

    /**
     * Parameter order is error name, code, message.
     */
    void onError(String error, String errorCode, String message);
}
