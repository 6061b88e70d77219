/*
 * Gson model of a device registration response. Each field is bound to the JSON key of the same
 * name through @SerializedName and marked @Expose, so a Gson instance set to honor only exposed
 * fields still reads and writes them. The three id fields start at 0L, so a response that lacks
 * those keys leaves 0 rather than null, while the key, tracking code and polling fields stay null
 * when absent.
 */
package com.evtetro.sdk.tracking.core.model.createdevice;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DeviceResponse {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("pollingStopped")
    private Integer pollingStopped;

    @Expose
    @SerializedName("pollingMoving")
    private Integer pollingMoving;

    @Expose
    @SerializedName("pollingHeartBeats")
    private Integer pollingHeartBeats;

    @Expose
    @SerializedName("trackingCode")
    private String trackingCode;

    /**
     * The 0L default only covers a missing key; setDeviceId(null) still makes the getter return
     * null.
     */
    @Expose
    @SerializedName("deviceId")
    private Long deviceId = 0L;

    @Expose
    @SerializedName("mptId")
    private Long mptId = 0L;

    @Expose
    @SerializedName("entityId")
    private Long entityId = 0L;

    public Long getDeviceId() {
        return deviceId;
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

    public Integer getPollingHeartBeats() {
        return pollingHeartBeats;
    }

    public Integer getPollingMoving() {
        return pollingMoving;
    }

    public Integer getPollingStopped() {
        return pollingStopped;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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

    public void setPollingHeartBeats(Integer pollingHeartBeats) {
        this.pollingHeartBeats = pollingHeartBeats;
    }

    public void setPollingMoving(Integer pollingMoving) {
        this.pollingMoving = pollingMoving;
    }

    public void setPollingStopped(Integer pollingStopped) {
        this.pollingStopped = pollingStopped;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
