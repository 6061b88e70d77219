package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

/**
 * Location part of a Device reply; nothing reads its contents.
 */
@Keep
public class Location {
}
