/*
 * Typed IInTouchCallback whose success value is the DeviceResponse from device creation.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

@Keep
public interface ICreateDeviceListener extends IInTouchCallback<DeviceResponse> {
}
