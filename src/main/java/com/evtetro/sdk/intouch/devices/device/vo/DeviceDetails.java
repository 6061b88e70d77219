package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

/**
 * Details part of a Device reply; nothing reads its contents.
 */
@Keep
public class DeviceDetails {
}
