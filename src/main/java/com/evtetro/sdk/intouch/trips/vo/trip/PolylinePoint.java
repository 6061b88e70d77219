package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

/**
 * Polyline part of a trip info reply; nothing reads its contents.
 */
@Keep
public class PolylinePoint {
}
