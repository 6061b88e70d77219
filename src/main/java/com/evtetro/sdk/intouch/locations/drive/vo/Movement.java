/*
 * Distance and time figures for a drive as read by Gson, with distance as Double and the four
 * durations as Long; getters and setters pass values through unchanged, and nothing here computes
 * or checks one value from another.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Movement {
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Each Long field stays null when its key is missing, so unboxing it into a long arithmetic
     * expression throws NullPointerException.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("idleTime")
    @Expose
    private Long idleTime;
    @SerializedName("movementTime")
    @Expose
    private Long movementTime;
    @SerializedName("stoppageTime")
    @Expose
    private Long stoppageTime;

    public Double getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getIdleTime() {
        return idleTime;
    }

    public Long getMovementTime() {
        return movementTime;
    }

    public Long getStoppageTime() {
        return stoppageTime;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setIdleTime(Long idleTime) {
        this.idleTime = idleTime;
    }

    public void setMovementTime(Long movementTime) {
        this.movementTime = movementTime;
    }

    public void setStoppageTime(Long stoppageTime) {
        this.stoppageTime = stoppageTime;
    }
}
