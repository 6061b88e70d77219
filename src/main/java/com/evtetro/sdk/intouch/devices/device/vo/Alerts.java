/*
 * Describes one alert for a device as Gson maps it from JSON: when and where it happened, its
 * severity and type, a related geofence, and limit and duration values alongside their actual
 * counterparts. Every field is a boxed type, so a key missing from the JSON leaves its getter
 * returning null rather than zero.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class Alerts {
    /**
     * Kept as the raw number from the JSON, with no unit conversion here.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("severity")
    @Expose
    private Integer severity;
    @SerializedName("data")
    @Expose
    private Integer data;
    /**
     * latitude and longitude are separate nullable Doubles; nothing here checks their range or
     * that both are present.
     */
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * limit and actualLimit are Integers, so Gson reads 80.0 as 80 but throws a
     * JsonSyntaxException on 80.5.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("geofenceId")
    @Expose
    private Long geofenceId;
    /**
     * duration is a Long while actualDuration is an Integer, so a value above 2147483647 binds to
     * duration but makes Gson fail on actualDuration.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    @SerializedName("alarmType")
    @Expose
    private Integer alarmType;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("actualLimit")
    @Expose
    private Integer actualLimit;
    @SerializedName("actualDuration")
    @Expose
    private Integer actualDuration;

    public Integer getActualDuration() {
        return actualDuration;
    }

    public Integer getActualLimit() {
        return actualLimit;
    }

    public String getAddress() {
        return address;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Integer getData() {
        return data;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getGeofenceId() {
        return geofenceId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLimit() {
        return limit;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getSeverity() {
        return severity;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setActualDuration(Integer actualDuration) {
        this.actualDuration = actualDuration;
    }

    public void setActualLimit(Integer actualLimit) {
        this.actualLimit = actualLimit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setGeofenceId(Long geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
