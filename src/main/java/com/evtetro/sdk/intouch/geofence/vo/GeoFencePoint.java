package com.evtetro.sdk.intouch.geofence.vo;

import androidx.annotation.Keep;

/**
 * One geofence position; GeoJSON order, longitude first, as the geometry coordinates are written
 * and read.
 */
@Keep
public class GeoFencePoint {

    private final Double longitude;
    private final Double latitude;

    /**
     * Argument order is longitude, latitude, unlike LatLng; swapping them moves the point
     * silently.
     */
    public GeoFencePoint(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }
}
