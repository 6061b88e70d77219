/*
 * Holds one fault entry for a device as Gson maps it from JSON: a code string, a status number,
 * when it was raised and when it was closed. closedOn stays null when the JSON has no such key,
 * and nothing here ties it to status or timestamp.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DeviceFault {

    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("closedOn")
    @Expose
    private Long closedOn;
    @SerializedName("code")
    @Expose
    private String code;

    public Long getClosedOn() {
        return closedOn;
    }

    public String getCode() {
        return code;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setClosedOn(Long closedOn) {
        this.closedOn = closedOn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
