package com.evtetro.sdk.intouch.devices.createDevice;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

@Keep
public class DeviceStatusData {

    @c_2("trackingCode")
    @a_2
    private String trackingCode;
    @c_2("key")
    @a_2
    private String key;
    /**
     * The three ids start at 0L, not null, so a reply without them reads back as 0; callers cannot
     * tell a missing id from an id of 0.
     */
    @c_2("entityId")
    @a_2
    private Long entityId = 0L;
    @c_2("deviceId")
    @a_2
    private Long deviceId = 0L;
    @c_2("mptId")
    @a_2
    private Long mptId = 0L;
    @a_2
    @c_2("deviceSettings")
    private DeviceSettings deviceSettings = null;
    /**
     * The three polling fields have no getters or setters here, so they are only filled or read
     * through the reflective mapping.
     */
    @c_2("pollingStopped")
    @a_2
    private Integer pollingStopped;
    @c_2("pollingMoving")
    @a_2
    private Integer pollingMoving;
    @c_2("pollingHeartBeats")
    @a_2
    private Integer pollingHeartBeats;

    public Long getDeviceId() {
        return deviceId;
    }

    public DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getKey() {
        return key;
    }

    public Long getMptId() {
        return mptId;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSettings(DeviceSettings deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMptId(Long mptId) {
        this.mptId = mptId;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
