/*
 * Start and end of a drive as read by Gson: addresses as text, timestamps as Long and an average
 * speed as Double, each exposed unchanged by its getter and setter. Any of them is null when its
 * key is missing from the JSON.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Location {
    @SerializedName("avgSpeed")
    @Expose
    private Double avgSpeed;
    @SerializedName("endAddress")
    @Expose
    private String endAddress;
    /**
     * Long rather than Integer, so a timestamp larger than the int range parses without overflow;
     * the unit is whatever the JSON carries, as no conversion happens here.
     */
    @SerializedName("endTimestamp")
    @Expose
    private Long endTimestamp;
    @SerializedName("startAddress")
    @Expose
    private String startAddress;
    @SerializedName("startTimestamp")
    @Expose
    private Long startTimestamp;

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }
}
