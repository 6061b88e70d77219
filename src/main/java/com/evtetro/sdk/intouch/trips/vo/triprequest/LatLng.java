/*
 * An immutable coordinate pair, read by TripDestination and TripGeofence to build points.
 */
package com.evtetro.sdk.intouch.trips.vo.triprequest;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

/**
 * A latitude and longitude pair.
 */
@Keep
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @JavascriptInterface
    public double getLatitude() {
        return latitude;
    }

    @JavascriptInterface
    public double getLongitude() {
        return longitude;
    }
}
