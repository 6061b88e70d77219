/*
 * Gson-mapped record of one device's visit to a geofence, holding entry and exit coordinates and
 * timestamps together with the geofence's ID and name. Each field is bound to the JSON key in its
 * @SerializedName, marked @Expose, and kept from shrinking by @Keep. Every field is boxed, so any
 * key missing from the JSON reads back as null rather than 0. Accessors pass values through
 * unchanged.
 */
package com.evtetro.sdk.intouch.geofence.vo.activity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GeoFenceActivity {
    @SerializedName("deviceId")
    @Expose
    private Integer deviceId;
    /**
     * Nullable Double, so check for null before using it in arithmetic; the same applies to
     * entryLongitude and the exit coordinates.
     */
    @SerializedName("entryLatitude")
    @Expose
    private Double entryLatitude;
    @SerializedName("entryLongitude")
    @Expose
    private Double entryLongitude;
    /**
     * Integer, not long, so this field holds only values within the 32-bit signed range; it is
     * null when the key is absent.
     */
    @SerializedName("entryTimestamp")
    @Expose
    private Integer entryTimestamp;
    @SerializedName("exitLatitude")
    @Expose
    private Double exitLatitude;
    @SerializedName("exitLongitude")
    @Expose
    private Double exitLongitude;
    /**
     * Same Integer type and null rule as entryTimestamp.
     */
    @SerializedName("exitTimestamp")
    @Expose
    private Integer exitTimestamp;
    /**
     * The record carries the geofence's ID and its name, so the name is available without a
     * separate lookup.
     */
    @SerializedName("geofenceId")
    @Expose
    private Integer geofenceId;
    @SerializedName("geofenceName")
    @Expose
    private String geofenceName;

    public Integer getDeviceId() {
        return deviceId;
    }

    public Double getEntryLatitude() {
        return entryLatitude;
    }

    public Double getEntryLongitude() {
        return entryLongitude;
    }

    public Integer getEntryTimestamp() {
        return entryTimestamp;
    }

    public Double getExitLatitude() {
        return exitLatitude;
    }

    public Double getExitLongitude() {
        return exitLongitude;
    }

    public Integer getExitTimestamp() {
        return exitTimestamp;
    }

    public Integer getGeofenceId() {
        return geofenceId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setEntryLatitude(Double entryLatitude) {
        this.entryLatitude = entryLatitude;
    }

    public void setEntryLongitude(Double entryLongitude) {
        this.entryLongitude = entryLongitude;
    }

    public void setEntryTimestamp(Integer entryTimestamp) {
        this.entryTimestamp = entryTimestamp;
    }

    public void setExitLatitude(Double exitLatitude) {
        this.exitLatitude = exitLatitude;
    }

    public void setExitLongitude(Double exitLongitude) {
        this.exitLongitude = exitLongitude;
    }

    public void setExitTimestamp(Integer exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    public void setGeofenceId(Integer geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }
}
