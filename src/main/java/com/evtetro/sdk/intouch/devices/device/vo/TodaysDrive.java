/*
 * Holds the day's driving totals for a device as Gson maps them from JSON: a drive count, a
 * distance and three time spans for stopped, idle and moving. Values arrive ready-made and are
 * only stored; nothing here sums the three spans or checks them against each other.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TodaysDrive {

    @SerializedName("todayDriveCount")
    @Expose
    private Integer todayDriveCount;
    /**
     * The JSON key is spelled todaystopTime with a lower-case s, and the getter and setter follow
     * that spelling.
     */
    @SerializedName("todaystopTime")
    @Expose
    private Long todaystopTime;
    /**
     * The only Double, so a distance such as 12.7 keeps its decimals, while the count is an
     * Integer and the time spans are Longs.
     */
    @SerializedName("todayKms")
    @Expose
    private Double todayKms;
    @SerializedName("todayIdleTime")
    @Expose
    private Long todayIdleTime;
    @SerializedName("todayMovementTime")
    @Expose
    private Long todayMovementTime;

    public Integer getTodayDriveCount() {
        return todayDriveCount;
    }

    public Long getTodayIdleTime() {
        return todayIdleTime;
    }

    public Double getTodayKms() {
        return todayKms;
    }

    public Long getTodayMovementTime() {
        return todayMovementTime;
    }

    public Long getTodaystopTime() {
        return todaystopTime;
    }

    public void setTodayDriveCount(Integer todayDriveCount) {
        this.todayDriveCount = todayDriveCount;
    }

    public void setTodayIdleTime(Long todayIdleTime) {
        this.todayIdleTime = todayIdleTime;
    }

    public void setTodayKms(Double todayKms) {
        this.todayKms = todayKms;
    }

    public void setTodayMovementTime(Long todayMovementTime) {
        this.todayMovementTime = todayMovementTime;
    }

    public void setTodaystopTime(Long todaystopTime) {
        this.todaystopTime = todaystopTime;
    }
}
