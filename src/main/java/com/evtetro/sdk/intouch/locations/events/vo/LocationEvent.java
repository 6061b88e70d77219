/*
 * Events payload for one device as read by Gson: a device id, a DrivingBehaviourCount from this
 * package, a Summary object and a list of PositionList entries, each filled from the JSON key of
 * the same name. Fields whose keys are absent stay null, including the list, which is not replaced
 * by an empty one.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class LocationEvent {

    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    @SerializedName("drivingBehaviourCount")
    @Expose
    private DrivingBehaviourCount drivingBehaviourCount;
    @SerializedName("summary")
    @Expose
    private Summary summary;
    /**
     * Each element is one position sample; Gson builds one PositionList object per array element
     * and keeps the array order.
     */
    @SerializedName("positionList")
    @Expose
    private List<PositionList> positionList = null;

    public Long getDeviceId() {
        return deviceId;
    }

    public DrivingBehaviourCount getDrivingBehaviourCount() {
        return drivingBehaviourCount;
    }

    public List<PositionList> getPositionList() {
        return positionList;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDrivingBehaviourCount(DrivingBehaviourCount drivingBehaviourCount) {
        this.drivingBehaviourCount = drivingBehaviourCount;
    }

    public void setPositionList(List<PositionList> positionList) {
        this.positionList = positionList;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
