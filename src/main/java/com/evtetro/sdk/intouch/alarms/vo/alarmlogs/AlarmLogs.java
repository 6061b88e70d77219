package com.evtetro.sdk.intouch.alarms.vo.alarmlogs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AlarmLogs {

    /**
     * Each field maps to the JSON key named in its FieldKey; renaming the Java field is harmless,
     * but changing the key breaks the mapping.
     */
    @Expose
    @SerializedName("actualDuration")
    private Integer actualDuration;
    @Expose
    @SerializedName("actualLimit")
    private Integer actualLimit;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("alarmType")
    private Integer alarmType;
    /**
     * Typed as a single Integer, so a data value that is not a whole number cannot fit this field.
     */
    @Expose
    @SerializedName("data")
    private Integer data;
    /**
     * An Integer here while AlarmsConfig keeps device ids as Long, so an id above
     * Integer.MAX_VALUE cannot be held in a log entry.
     */
    @Expose
    @SerializedName("deviceId")
    private Integer deviceId;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("geofenceId")
    private Integer geofenceId;
    /**
     * Latitude and longitude are boxed Doubles, so a log entry with no position leaves both null;
     * check them before plotting.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("limit")
    private Integer limit;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("severity")
    private Integer severity;
    /**
     * Long, matching the creationTime and updationTime fields of AlarmsConfig.
     */
    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Gets actual duration.
     *
     * @return the actual duration
     */
    public Integer getActualDuration() {
        return actualDuration;
    }

    /**
     * Gets actual limit.
     *
     * @return the actual limit
     */
    public Integer getActualLimit() {
        return actualLimit;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets alarm type.
     *
     * @return the alarm type
     */
    public Integer getAlarmType() {
        return alarmType;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public Integer getData() {
        return data;
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * Gets duration.
     *
     * @return the duration
     */
    public Integer getDuration() {
        return duration;
    }

    /**
     * Gets geofence id.
     *
     * @return the geofence id
     */
    public Integer getGeofenceId() {
        return geofenceId;
    }

    /**
     * Gets Latitude.
     *
     * @return the Latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Gets limit.
     *
     * @return the limit
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * Gets Longitude.
     *
     * @return the Longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Gets severity.
     *
     * @return the severity
     */
    public Integer getSeverity() {
        return severity;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets actual duration.
     *
     * @param actualDuration the actual duration
     */
    public void setActualDuration(Integer actualDuration) {
        this.actualDuration = actualDuration;
    }

    /**
     * Sets actual limit.
     *
     * @param actualLimit the actual limit
     */
    public void setActualLimit(Integer actualLimit) {
        this.actualLimit = actualLimit;
    }

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets alarm type.
     *
     * @param alarmType the alarm type
     */
    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(Integer data) {
        this.data = data;
    }

    /**
     * Sets device id.
     *
     * @param deviceId the device id
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Sets duration.
     *
     * @param duration the duration
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Sets geofence id.
     *
     * @param geofenceId the geofence id
     */
    public void setGeofenceId(Integer geofenceId) {
        this.geofenceId = geofenceId;
    }

    /**
     * Sets Latitude.
     *
     * @param latitude the Latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets limit.
     *
     * @param limit the limit
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * Sets Longitude.
     *
     * @param longitude the Longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets severity.
     *
     * @param severity the severity
     */
    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
