package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.trips.vo.trip.Links;

import i1.a_2;
import i1.c_2;

import java.util.List;

/**
 * Top-level device record; nested objects and lists start null and stay null when the payload
 * leaves them out.
 */
@Keep
public class Device {

    @c_2("vehicleBattery")
    @a_2
    private Double vehicleBattery;
    @c_2("status")
    @a_2
    private Integer status;
    @c_2("links")
    @a_2
    private Links links;
    @c_2("location")
    @a_2
    private Location location;
    @c_2("active")
    @a_2
    private Boolean active;
    @c_2("id")
    @a_2
    private Long id;
    @c_2("todaysDrive")
    @a_2
    private TodaysDrive todaysDrive;
    @c_2("deviceDetails")
    @a_2
    private DeviceDetails deviceDetails;
    /**
     * The deviceFaults and currentGeofence lists are stored and returned as the same reference, so
     * changes the caller makes show up in this object.
     */
    @c_2("deviceFaults")
    @a_2
    private List<DeviceFault> deviceFaults;
    /**
     * Alerts is package-private, so outside this package this value can only be used as an Object
     * or passed back to setAlerts.
     */
    @c_2("alerts")
    @a_2
    private Alerts alerts;
    /**
     * currentGeofence holds bare ids as Long; an empty list and null are separate states.
     */
    @c_2("currentGeofence")
    @a_2
    private List<Long> currentGeofence;
    @a_2
    @c_2("canInfo")
    private CanInfo canInfo;

    public Boolean getActive() {
        return active;
    }

    public Alerts getAlerts() {
        return alerts;
    }

    public CanInfo getCanInfo() {
        return canInfo;
    }

    public List<Long> getCurrentGeofence() {
        return currentGeofence;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public List<DeviceFault> getDeviceFaults() {
        return deviceFaults;
    }

    public Long getId() {
        return id;
    }

    public Links getLinks() {
        return links;
    }

    public Location getLocation() {
        return location;
    }

    public Integer getStatus() {
        return status;
    }

    public TodaysDrive getTodaysDrive() {
        return todaysDrive;
    }

    public Double getVehicleBattery() {
        return vehicleBattery;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }

    public void setCanInfo(CanInfo canInfo) {
        this.canInfo = canInfo;
    }

    public void setCurrentGeofence(List<Long> currentGeofence) {
        this.currentGeofence = currentGeofence;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setDeviceFaults(List<DeviceFault> deviceFaults) {
        this.deviceFaults = deviceFaults;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTodaysDrive(TodaysDrive todaysDrive) {
        this.todaysDrive = todaysDrive;
    }

    public void setVehicleBattery(Double vehicleBattery) {
        this.vehicleBattery = vehicleBattery;
    }
}
