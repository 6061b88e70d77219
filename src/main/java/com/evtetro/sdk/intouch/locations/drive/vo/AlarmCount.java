/*
 * Package-private holder for three alarm counters read by Gson from the "geofence", "ignition" and
 * "panic" keys. Being Integer rather than int, a counter whose key is missing stays null, and
 * unlike the other classes in these packages it carries no @Keep.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class AlarmCount {

    @SerializedName("geofence")
    @Expose
    private Integer geofence;
    @SerializedName("ignition")
    @Expose
    private Integer ignition;
    @SerializedName("panic")
    @Expose
    private Integer panic;

    public Integer getGeofence() {
        return geofence;
    }

    public Integer getIgnition() {
        return ignition;
    }

    public Integer getPanic() {
        return panic;
    }

    public void setGeofence(Integer geofence) {
        this.geofence = geofence;
    }

    public void setIgnition(Integer ignition) {
        this.ignition = ignition;
    }

    public void setPanic(Integer panic) {
        this.panic = panic;
    }
}
