package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * An interface to be implemented by clients who want to receive callbacks for updating the
 * device attributes. This interface is annotated with {@link Keep} annotation
 * to ensure that it is not removed during code optimization.
 *
 * @see Keep
 */
@Keep
public interface IUpdateDeviceListener {
    /**
     * Signals a successful update without returning data.
     */
    void onSuccess();

    /**
     * Parameter order is error name, code, message.
     */
    void onError(String error, String errorCode, String message);
}
