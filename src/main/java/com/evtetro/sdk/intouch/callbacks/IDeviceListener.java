package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.devices.device.vo.DevicesResponse;

/**
 * An interface to be implemented by clients who want to receive callbacks for device-related
 * information. This interface extends {@link IInTouchCallback} and is annotated with {@link Keep}
 * annotation to ensure that it is not removed during code optimization.
 *
 * @see IInTouchCallback
 * @see Keep
 * @see DevicesResponse
 */
@Keep
public interface IDeviceListener extends IInTouchCallback<DevicesResponse> {
}
