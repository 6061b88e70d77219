package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

/**
 * Links part of a trip reply; nothing reads its contents.
 */
@Keep
public class Links {
}
