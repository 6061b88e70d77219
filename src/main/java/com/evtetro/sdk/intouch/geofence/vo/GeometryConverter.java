/*
 * Room type converters that store a common.Geometry as a JSON column and read it back, each call
 * using a new Gson instance. Reading returns null for a null column or for text that fails to
 * parse, after logging the error. Writing returns an empty string, not null, for a null geometry.
 */
package com.evtetro.sdk.intouch.geofence.vo;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.device.Logger;

/**
 * Geometry Converter class
 */
public class GeometryConverter {
    /**
     * @param value String
     * @return Geometry
     */
    @TypeConverter
    public static com.evtetro.sdk.intouch.common.Geometry fromGeometryString(String value) {
        // Stays null unless parsing succeeds, so each failure path returns null.
        com.evtetro.sdk.intouch.common.Geometry geometry = null;
        if (value != null) {
            try {
                geometry = new Gson().fromJson(value, com.evtetro.sdk.intouch.common.Geometry.class);
            } catch (JsonSyntaxException e) {
                Logger.logThrowable(e);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return geometry;
    }

    /**
     * From Geometry to String
     *
     * @param geometry Object
     * @return String convertor
     */
    @TypeConverter
    public static String toGeometryString(com.evtetro.sdk.intouch.common.Geometry geometry) {

        // A null geometry becomes "" rather than a SQL NULL in the column.
        if (null != geometry) {
            return new Gson().toJson(geometry);
        }
        return "";
    }
}
