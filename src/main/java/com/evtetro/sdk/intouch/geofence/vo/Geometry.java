/*
 * Holds a geometry whose "type" string and untyped "coordinates" come from JSON, and turns the
 * coordinates into GeoFencePoint values on demand. Both converters turn coordinates into text with
 * toString, parse it with the shared Gson into nested Double lists, and cache the result in a
 * transient field that Gson and Room skip. Errors are logged and swallowed, so callers get null or
 * an empty list instead of an exception.
 */
package com.evtetro.sdk.intouch.geofence.vo;

import androidx.annotation.Keep;
import androidx.room.Ignore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.device.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Geometry {
    @Expose
    @SerializedName("coordinates")
    public Object coordinates = null;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * One Gson for all instances, reused by both parsers; static, so a Geometry Gson builds without
     * a constructor still has it.
     */
    @Ignore
    static Gson gson = new Gson();
    /**
     * Cache for getPoint; while it is null, each call parses the coordinates again.
     */
    @Ignore
    public transient GeoFencePoint latLng;
    /**
     * Cache for getPolygonPoints; once set, even to an empty list after a failure, it is returned
     * without parsing again.
     */
    @Ignore
    transient List<List<GeoFencePoint>> points = null;

    /**
     * @param type        String type
     * @param coordinates Object coordinates
     */
    public Geometry(String type, Object coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }

    /**
     * convert string to List<Double> to Point
     *
     * @return Point object
     */
    @Ignore
    public GeoFencePoint getPoint() {
        if (latLng != null) return latLng;
        try {
            // A null type throws here and is caught below, so the method returns null. Example:
            // coordinates [[[77.5,12.9],[77.6,13.0]]] with type "Polygon" gives a point built from
            // 77.5 and 12.9.
            if (type.equalsIgnoreCase("polygon")) {
                Type doubleType = new TypeToken<List<List<List<Double>>>>() {
                }.getType();
                List<List<List<Double>>> data = gson.fromJson(coordinates.toString(), doubleType);
                // Uses only the first position of the first ring; an empty outer or ring list
                // throws, is caught, and leaves latLng null.
                if (data != null && data.get(0).get(0).size() > 1) {
                    latLng = new GeoFencePoint(data.get(0).get(0).get(0), data.get(0).get(0).get(1));
                }
            } else {
                Type doubleType = new TypeToken<List<Double>>() {
                }.getType();
                List<Double> data = gson.fromJson(coordinates.toString(), doubleType);
                // A list with fewer than two numbers leaves latLng null; a null parse result
                // throws and is caught.
                if (data.size() > 1) {
                    latLng = new GeoFencePoint(data.get(0), data.get(1));
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return latLng;
    }

    /**
     * convert from List<List<List<Double>>> to Point
     *
     * @return List<List<Point>>
     */
    @Ignore
    public List<List<GeoFencePoint>> getPolygonPoints() {
        // The list is assigned before parsing, so a parse failure caches an empty list and later
        // calls return it without retrying.
        if (points != null) return points;
        points = new ArrayList<>();
        try {
            Type doubleType = new TypeToken<List<List<List<Double>>>>() {
            }.getType();
            List<List<List<Double>>> data = gson.fromJson(coordinates.toString(), doubleType);
            // Only the first ring is read, and any further rings are ignored.
            List<List<Double>> list = data.get(0);
            List<GeoFencePoint> geoFencePointArrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Positions with fewer than two numbers are skipped rather than failing the whole
                // ring.
                if (list.get(i).size() > 1) {
                    GeoFencePoint geoFencePoint = new GeoFencePoint(list.get(i).get(0), list.get(i).get(1));
                    geoFencePointArrayList.add(geoFencePoint);
                }
            }
            // The result always has at most one inner list, holding the first ring's points.
            points.add(geoFencePointArrayList);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return points;
    }
}
