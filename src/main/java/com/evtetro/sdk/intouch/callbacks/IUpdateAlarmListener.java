package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * An interface to be implemented by clients who want to receive callback for the update alarms API.
 */
@Keep
public interface IUpdateAlarmListener {
    /**
     * Signals a successful update without returning data.
     */
    void onSuccess();

    /**
     * Parameter order is error name, code, message.
     */
    void onError(String error, String errorCode, String message);
}
