package com.evtetro.sdk.intouch.trips.vo.triprequest;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A waypoint of a trip: a named circle, sent as a GeoJSON point (longitude first) and a radius in
 * meters.
 */
@Keep
public class TripGeofence {

    @SerializedName("pointName")
    @Expose
    private final String pointName;
    @SerializedName("geometry")
    @Expose
    private final Geometry geometry;
    /**
     * Primitive int, so the radius is always sent, 0 included.
     */
    @SerializedName("radius")
    @Expose
    private final int radius;

    public TripGeofence(String pointName, LatLng point, int radius) {
        this.pointName = pointName;
        // Longitude before latitude, as GeoJSON needs; a null point throws NullPointerException.
        this.geometry = new Geometry("Point", Arrays.asList(point.getLongitude(), point.getLatitude()));
        this.radius = radius;
    }
}
