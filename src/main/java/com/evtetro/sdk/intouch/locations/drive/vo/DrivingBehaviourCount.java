/*
 * Three Integer counters read by Gson from the "haCount", "hbCount" and "hcCount" keys, with plain
 * getters and setters. Each stays null when its key is missing. The events package has a class of
 * the same name and fields; the two are separate types and are not interchangeable.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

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
