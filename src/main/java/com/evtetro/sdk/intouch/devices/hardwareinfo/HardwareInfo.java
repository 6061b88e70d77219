package com.evtetro.sdk.intouch.devices.hardwareinfo;

import androidx.annotation.Keep;

import serialization.Exposed;
import serialization.FieldName;

import java.util.List;

/**
 * Serialized hardware record, with the same key-matching rules as DeviceInfo. Dates here are boxed
 * Integers, unlike DeviceInfo's long fields, so a missing date is null.
 */
@Keep
public class HardwareInfo {
    @FieldName("active")
    @Exposed
    private Boolean active;
    @FieldName("deviceCode")
    @Exposed
    private String deviceCode;
    @FieldName("deviceType")
    @Exposed
    private String deviceType;
    @FieldName("deviceTypeName")
    @Exposed
    private String deviceTypeName;
    /**
     * Integer holds at most 2147483647. A date value beyond that range will not fit this field.
     */
    @FieldName("expiryDate")
    @Exposed
    private Integer expiryDate;
    @FieldName("id")
    @Exposed
    private Integer id;
    @FieldName("installDate")
    @Exposed
    private Integer installDate;
    /**
     * Null when the payload omits the key.
     */
    @FieldName("mappedDeviceIds")
    @Exposed
    private List<Integer> mappedDeviceIds = null;
    @FieldName("name")
    @Exposed
    private String name;
    @FieldName("odometerType")
    @Exposed
    private Integer odometerType;
    @FieldName("trackingCode")
    @Exposed
    private String trackingCode;

    public Boolean getActive() {
        return active;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public Integer getExpiryDate() {
        return expiryDate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInstallDate() {
        return installDate;
    }

    public List<Integer> getMappedDeviceIds() {
        return mappedDeviceIds;
    }

    public String getName() {
        return name;
    }

    public Integer getOdometerType() {
        return odometerType;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setExpiryDate(Integer expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstallDate(Integer installDate) {
        this.installDate = installDate;
    }

    public void setMappedDeviceIds(List<Integer> mappedDeviceIds) {
        this.mappedDeviceIds = mappedDeviceIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOdometerType(Integer odometerType) {
        this.odometerType = odometerType;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
