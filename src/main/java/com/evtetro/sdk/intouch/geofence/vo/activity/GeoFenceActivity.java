package com.evtetro.sdk.intouch.geofence.vo.activity;

import androidx.annotation.Keep;

import serialization.Exposed;
import serialization.FieldName;

/**
 * Serialized record of one device's entry into and exit from a geofence. Every field is boxed, so
 * any missing key leaves that field null.
 */
@Keep
public class GeoFenceActivity {
    @FieldName("deviceId")
    @Exposed
    private Integer deviceId;
    @FieldName("entryLatitude")
    @Exposed
    private Double entryLatitude;
    @FieldName("entryLongitude")
    @Exposed
    private Double entryLongitude;
    /**
     * Integer timestamp, limited to 2147483647. Callers should null-check it before unboxing.
     */
    @FieldName("entryTimestamp")
    @Exposed
    private Integer entryTimestamp;
    @FieldName("exitLatitude")
    @Exposed
    private Double exitLatitude;
    @FieldName("exitLongitude")
    @Exposed
    private Double exitLongitude;
    /**
     * The exit fields may be null, for example when no exit is present in the payload. Callers
     * should not unbox them without checking.
     */
    @FieldName("exitTimestamp")
    @Exposed
    private Integer exitTimestamp;
    @FieldName("geofenceId")
    @Exposed
    private Integer geofenceId;
    @FieldName("geofenceName")
    @Exposed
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
