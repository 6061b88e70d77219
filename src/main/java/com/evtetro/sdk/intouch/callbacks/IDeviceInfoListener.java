package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.devices.deviceInfo.DeviceInfoResponse;

/**
 * An interface to be implemented by clients who want to receive callbacks for getting devices info.
 * This interface extends {@link IInTouchCallback} and is annotated with {@link Keep} annotation to
 * ensure that it is not removed during code optimization.
 *
 * @see IInTouchCallback
 * @see Keep
 * @see DeviceInfoResponse
 */
@Keep
public interface IDeviceInfoListener extends IInTouchCallback<DeviceInfoResponse> {
}
