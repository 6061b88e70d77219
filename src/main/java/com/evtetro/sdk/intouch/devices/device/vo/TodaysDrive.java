package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

/**
 * Totals for the current day. Every field is boxed and is null when its key is absent, which is
 * not the same as zero.
 */
@Keep
public class TodaysDrive {

    @c_2("todayDriveCount")
    @a_2
    private Integer todayDriveCount;
    /**
     * The key "todaystopTime" has a lower-case s, unlike its sibling keys; the getter and setter
     * follow that spelling, and renaming the key breaks the mapping.
     */
    @c_2("todaystopTime")
    @a_2
    private Long todaystopTime;
    /**
     * todayKms is the only fractional field here; the time fields are Long and the drive count is
     * an Integer.
     */
    @c_2("todayKms")
    @a_2
    private Double todayKms;
    @c_2("todayIdleTime")
    @a_2
    private Long todayIdleTime;
    @c_2("todayMovementTime")
    @a_2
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
