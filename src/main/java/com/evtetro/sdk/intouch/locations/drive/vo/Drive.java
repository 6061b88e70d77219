/*
 * One entry of a drive list as read by Gson: a device id plus three nested objects,
 * DrivingBehaviourCount, Location and Movement, each parsed from the JSON object under its key. A
 * nested key that is absent leaves its field null, so getLocation() or getMovement() may return
 * null and callers check before reading into them.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Drive {
    /**
     * Long, so an id beyond the int range still parses; null when the key is absent.
     */
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    @SerializedName("drivingBehaviourCount")
    @Expose
    private DrivingBehaviourCount drivingBehaviourCount;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("movement")
    @Expose
    private Movement movement;

    public Long getDeviceId() {
        return deviceId;
    }

    public DrivingBehaviourCount getDrivingBehaviourCount() {
        return drivingBehaviourCount;
    }

    public Location getLocation() {
        return location;
    }

    public Movement getMovement() {
        return movement;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDrivingBehaviourCount(DrivingBehaviourCount drivingBehaviourCount) {
        this.drivingBehaviourCount = drivingBehaviourCount;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMovement(Movement movement) {
        this.movement = movement;
    }
}
