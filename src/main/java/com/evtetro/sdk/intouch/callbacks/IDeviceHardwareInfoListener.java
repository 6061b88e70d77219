package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.devices.hardwareinfo.HardwareInfoRespose;

/**
 * An interface to be implemented by clients who want to receive callbacks for getting devices
 * hardware info. This interface extends {@link IInTouchCallback} and is annotated with {@link Keep}
 * annotation to ensure that it is not removed during code optimization.
 *
 * @see IInTouchCallback
 * @see Keep
 * @see HardwareInfoRespose
 */
@Keep
public interface IDeviceHardwareInfoListener extends IInTouchCallback<HardwareInfoRespose> {
}
