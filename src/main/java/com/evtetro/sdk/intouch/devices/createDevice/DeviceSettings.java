package com.evtetro.sdk.intouch.devices.createDevice;

import androidx.annotation.Keep;

/**
 * Settings part of a device registration reply; nothing reads its contents.
 */
@Keep
public class DeviceSettings {
}
