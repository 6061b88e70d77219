package com.evtetro.sdk.intouch.common;

import androidx.annotation.Keep;
import androidx.room.Ignore;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;

import java.util.ArrayList;
import java.util.List;

import app.device.Logger;

/**
 * Gson model of a geometry whose coordinate nesting depends on type; the transient fields hold
 * parsed results and are skipped by both Gson and Room.
 */
@Keep
public class Geometry {
    /**
     * Kept as Object because a polygon nests three levels of lists while other types hold one flat
     * list; it is re-parsed from its toString form.
     */
    @Expose
    @SerializedName("coordinates")
    public Object coordinates = null;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * Static so Gson never serializes the parser itself and a Geometry Gson builds without a
     * constructor still has it; Ignore keeps Room from mapping it as a column.
     */
    @Ignore
    static Gson gson = new Gson();
    /**
     * Caches the result of getPoint; once set, later calls never re-parse the coordinates.
     */
    @Ignore
    public transient GeoFencePoint latLng;
    /**
     * Caches the result of getPolygonPoints; null means not yet computed.
     */
    @Ignore
    transient List<List<GeoFencePoint>> points = null;

    public Geometry(String type, Object coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }


    // For a polygon the first vertex of the first ring is used; the result is cached.
    @Ignore
    public GeoFencePoint getPoint() {
        if (latLng != null) {
            return latLng;
        }
        try {

            // The type is matched case-insensitively, so "Polygon" and "POLYGON" take this branch;
            // a null type throws and is only logged, leaving null returned.
            if (this.type.equalsIgnoreCase("polygon")) {
                List<List<List<Double>>> coordinate1 = gson.fromJson(this.coordinates.toString(), new TypeToken<List<List<List<Double>>>>() {
                }.getType());
                // Needs at least two numbers in the first position, e.g. [[[77.2, 28.6], ...]]
                // gives a point from 77.2 and 28.6 in that order.
                if (coordinate1 != null && coordinate1.get(0).get(0).size() > 1) {
                    latLng = new GeoFencePoint(coordinate1.get(0).get(0).get(0), coordinate1.get(0).get(0).get(1));
                }

            } else {
                // Any non-polygon type is read as one flat position such as [77.2, 28.6].
                List<Double> coordinate1 = gson.fromJson(this.coordinates.toString(), new TypeToken<List<Double>>() {
                }.getType());
                if (coordinate1.size() > 1)
                    latLng = new GeoFencePoint(coordinate1.get(0), coordinate1.get(1));

            }

        } catch (Exception e) {
            // Parse failures, empty lists and nulls are only logged; the method then returns null
            // and, since nothing was cached, retries on the next call.
            Logger.logThrowable(e);
        }
        return latLng;
    }

    // Only the first ring of the polygon is read; the result is cached.
    @Ignore
    public List<List<GeoFencePoint>> getPolygonPoints() {
        if (points != null) {
            return points;
        }
        // Set before parsing, so a failed parse still caches an empty list and later calls return
        // it without retrying.
        points = new ArrayList<>();
        try {
            List<List<List<Double>>> coordinate1 = gson.fromJson(this.coordinates.toString(), new TypeToken<List<List<List<Double>>>>() {
            }.getType());
            List<List<Double>> coordinates = coordinate1.get(0);
            List<GeoFencePoint> latLngs = new ArrayList<>();
            for (int i = 0; i < coordinates.size(); i++) {
                // Positions with fewer than two numbers are skipped rather than failing the whole
                // ring.
                if (coordinates.get(i).size() > 1) {
                    GeoFencePoint latLng = new GeoFencePoint(coordinates.get(i).get(0), coordinates.get(i).get(1));
                    latLngs.add(latLng);
                }

            }
            points.add(latLngs);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return points;
    }
}
