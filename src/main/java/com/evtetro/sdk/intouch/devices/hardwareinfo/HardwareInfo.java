/*
 * Gson-mapped record for one hardware unit, with each field bound to its JSON key by
 * @SerializedName and kept by @Expose and @Keep in the same way as the device record. Unlike that
 * record, the expiry and install dates here are boxed Integer rather than long, so a missing key
 * reads as null instead of 0. The getters and setters pass values straight through, and the mapped
 * ID list is shared with the caller, not copied.
 */
package com.evtetro.sdk.intouch.devices.hardwareinfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HardwareInfo {
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("deviceCode")
    @Expose
    private String deviceCode;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("deviceTypeName")
    @Expose
    private String deviceTypeName;
    /**
     * Integer, so null when the key is absent; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("expiryDate")
    @Expose
    private Integer expiryDate;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Also a nullable Integer, with the same null-check rule as expiryDate.
     */
    @SerializedName("installDate")
    @Expose
    private Integer installDate;
    /**
     * Left null when "mappedDeviceIds" is absent rather than defaulting to an empty list.
     */
    @SerializedName("mappedDeviceIds")
    @Expose
    private List<Integer> mappedDeviceIds = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("odometerType")
    @Expose
    private Integer odometerType;
    @SerializedName("trackingCode")
    @Expose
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

    /**
     * Returns the stored list itself, which may be null.
     */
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
