/*
 * Represents one device as Gson maps it from JSON. It is the top-level object nesting location,
 * today's drive totals, device details, alerts, CAN readings and links, alongside battery, status,
 * an active flag, an id, faults and current geofence ids. Getters hand back the stored nested
 * objects and lists themselves, so changes made through them alter this Device.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.trips.vo.trip.Links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Device {

    @SerializedName("vehicleBattery")
    @Expose
    private Double vehicleBattery;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * A Boolean, so an absent key gives null, and unboxing that straight into a boolean throws a
     * NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("todaysDrive")
    @Expose
    private TodaysDrive todaysDrive;
    @SerializedName("deviceDetails")
    @Expose
    private DeviceDetails deviceDetails;
    /**
     * Gson fills a List field with an ArrayList by default; when the key is absent the list stays
     * null rather than empty, so it must be checked before iterating.
     */
    @SerializedName("deviceFaults")
    @Expose
    private List<DeviceFault> deviceFaults;
    @SerializedName("alerts")
    @Expose
    private Alerts alerts;
    /**
     * Holds bare geofence ids as Longs; an empty JSON array gives an empty list, while a missing
     * key gives null.
     */
    @SerializedName("currentGeofence")
    @Expose
    private List<Long> currentGeofence;
    @Expose
    @SerializedName("canInfo")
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
