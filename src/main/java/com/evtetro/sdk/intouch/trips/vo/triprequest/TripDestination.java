package com.evtetro.sdk.intouch.trips.vo.triprequest;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Where a trip ends: a named point, sent as a GeoJSON point (longitude first).
 */
@Keep
public class TripDestination {

    @SerializedName("pointName")
    @Expose
    private final String pointName;
    @SerializedName("geometry")
    @Expose
    private final Geometry geometry;

    public TripDestination(String pointName, LatLng point) {
        this.pointName = pointName;
        // GeoJSON wants longitude first, so LatLng's order is reversed here; a null point throws.
        this.geometry = new Geometry("Point", Arrays.asList(point.getLongitude(), point.getLatitude()));
    }
}
