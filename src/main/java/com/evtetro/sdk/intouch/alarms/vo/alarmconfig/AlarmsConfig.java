package com.evtetro.sdk.intouch.alarms.vo.alarmconfig;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Alarms config.
 */
@Keep
public class AlarmsConfig {

    /**
     * Every field is a boxed type so a key the server leaves out stays null rather than becoming
     * zero; callers must null-check before unboxing.
     */
    @Expose
    @SerializedName("alarmType")
    private Integer alarmType;
    @Expose
    @SerializedName("creationTime")
    private Long creationTime;
    /**
     * Stays null, not an empty list, when the response has no deviceId key; the getter hands back
     * the same list object, so changes made through it change this config.
     */
    @Expose
    @SerializedName("deviceId")
    private List<Long> deviceId = null;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Same null-when-absent rule as deviceId; this holds a list of ids while AlarmLogs holds a
     * single geofence id.
     */
    @Expose
    @SerializedName("geofenceId")
    private List<Long> geofenceId = null;
    /**
     * This id is what deleteAlarm and updateAlarm put into the request path.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("limit")
    private Integer limit;
    @Expose
    @SerializedName("severity")
    private Integer severity;
    @Expose
    @SerializedName("type")
    private Integer type;
    /**
     * Field name and key must keep this spelling, since the key is matched against the server's
     * JSON field.
     */
    @Expose
    @SerializedName("updationTime")
    private Long updationTime;

    /**
     * Gets alarm type.
     *
     * @return the alarm type
     */
    public Integer getAlarmType() {
        return alarmType;
    }

    /**
     * Gets creation time.
     *
     * @return the creation time
     */
    public Long getCreationTime() {
        return creationTime;
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public List<Long> getDeviceId() {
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
    public List<Long> getGeofenceId() {
        return geofenceId;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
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
     * Gets severity.
     *
     * @return the severity
     */
    public Integer getSeverity() {
        return severity;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public Integer getType() {
        return type;
    }

    /**
     * Gets updation time.
     *
     * @return the updation time
     */
    public Long getUpdationTime() {
        return updationTime;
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
     * Sets creation time.
     *
     * @param creationTime the creation time
     */
    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Sets device id.
     *
     * @param deviceId the device id
     */
    public void setDeviceId(List<Long> deviceId) {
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
    public void setGeofenceId(List<Long> geofenceId) {
        this.geofenceId = geofenceId;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Long id) {
        this.id = id;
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
     * Sets severity.
     *
     * @param severity the severity
     */
    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Sets updation time.
     *
     * @param updationTime the updation time
     */
    public void setUpdationTime(Long updationTime) {
        this.updationTime = updationTime;
    }

}
