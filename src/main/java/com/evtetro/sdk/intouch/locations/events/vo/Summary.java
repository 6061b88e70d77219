/*
 * Trip summary as read by Gson, holding the same start and end addresses, timestamps and average
 * speed as the drive Location class plus distance and duration; the two are separate types, so a
 * change to one does not reach the other.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Summary {
    /**
     * Double values stay null, not 0.0, when their keys are missing, so code that averages or sums
     * them must check for null first.
     */
    @SerializedName("avgSpeed")
    @Expose
    private Double avgSpeed;
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Duration is carried as its own Long from the JSON; nothing here derives it from
     * startTimestamp and endTimestamp or checks it against them.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("endAddress")
    @Expose
    private String endAddress;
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

    public Double getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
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

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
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
