/*
 * Carries a device's tracking code, key, three ids, a nested DeviceSettings object and three
 * polling values between Java and JSON through Gson. Each field fixes its JSON key with
 * @SerializedName and keeps it with @Expose when unexposed fields are skipped.
 */
package com.evtetro.sdk.intouch.devices.createDevice;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DeviceStatusData {

    @SerializedName("trackingCode")
    @Expose
    private String trackingCode;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Starts at 0L rather than null, so with Gson's no-argument construction an absent key reads
     * back as 0; deviceId and mptId behave the same way.
     */
    @SerializedName("entityId")
    @Expose
    private Long entityId = 0L;
    @SerializedName("deviceId")
    @Expose
    private Long deviceId = 0L;
    @SerializedName("mptId")
    @Expose
    private Long mptId = 0L;
    @Expose
    @SerializedName("deviceSettings")
    private DeviceSettings deviceSettings = null;
    /**
     * With no getters or setters, the three polling fields are set and written only through Gson's
     * field reflection.
     */
    @SerializedName("pollingStopped")
    @Expose
    private Integer pollingStopped;
    @SerializedName("pollingMoving")
    @Expose
    private Integer pollingMoving;
    @SerializedName("pollingHeartBeats")
    @Expose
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
