/*
 * Same three Integer counters and JSON keys as the drive package's DrivingBehaviourCount, but a
 * separate type that LocationEvent uses; a key change in one class does not carry over to the
 * other.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DrivingBehaviourCount {
    @SerializedName("haCount")
    @Expose
    private Integer haCount;
    @SerializedName("hbCount")
    @Expose
    private Integer hbCount;
    @SerializedName("hcCount")
    @Expose
    private Integer hcCount;

    public Integer getHaCount() {
        return haCount;
    }

    public Integer getHbCount() {
        return hbCount;
    }

    public Integer getHcCount() {
        return hcCount;
    }

    public void setHaCount(Integer haCount) {
        this.haCount = haCount;
    }

    public void setHbCount(Integer hbCount) {
        this.hbCount = hbCount;
    }

    public void setHcCount(Integer hcCount) {
        this.hcCount = hcCount;
    }
}
