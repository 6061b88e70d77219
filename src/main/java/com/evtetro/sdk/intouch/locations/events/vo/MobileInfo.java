/*
 * Phone-side status attached to a position sample, read by Gson: five Integer codes and one
 * Boolean airplane flag, each passed through its getter and setter unchanged and null when its key
 * is absent.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MobileInfo {
    @SerializedName("callStatus")
    @Expose
    private Integer callStatus;
    @SerializedName("deviceStatus")
    @Expose
    private Integer deviceStatus;
    @SerializedName("isAirplanemode")
    @Expose
    private Boolean isAirplanemode;
    @SerializedName("locationSource")
    @Expose
    private Integer locationSource;
    /**
     * An Integer code, not a Boolean like isAirplanemode, so callers compare numbers rather than
     * test truth.
     */
    @SerializedName("mockLocation")
    @Expose
    private Integer mockLocation;
    @SerializedName("phoneEvent")
    @Expose
    private Integer phoneEvent;

    public Integer getCallStatus() {
        return callStatus;
    }

    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    public Boolean getIsAirplanemode() {
        return isAirplanemode;
    }

    public Integer getLocationSource() {
        return locationSource;
    }

    public Integer getMockLocation() {
        return mockLocation;
    }

    public Integer getPhoneEvent() {
        return phoneEvent;
    }

    public void setCallStatus(Integer callStatus) {
        this.callStatus = callStatus;
    }

    public void setDeviceStatus(Integer deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setIsAirplanemode(Boolean isAirplanemode) {
        this.isAirplanemode = isAirplanemode;
    }

    public void setLocationSource(Integer locationSource) {
        this.locationSource = locationSource;
    }

    public void setMockLocation(Integer mockLocation) {
        this.mockLocation = mockLocation;
    }

    public void setPhoneEvent(Integer phoneEvent) {
        this.phoneEvent = phoneEvent;
    }
}
