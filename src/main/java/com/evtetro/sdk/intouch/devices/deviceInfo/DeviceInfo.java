/*
 * Gson-mapped data holder for one device record, where each private field is bound to the JSON key
 * named in its @SerializedName and marked @Expose so it is still read and written when Gson is set
 * to skip unexposed fields. @Keep stops the Android shrinker from removing or renaming the class
 * and its fields, which reflection-based Gson mapping depends on. Accessors read and write the
 * fields directly, with no checks. Boxed fields stay null when their key is missing, while the
 * three long timestamps fall back to 0.
 */
package com.evtetro.sdk.intouch.devices.deviceInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DeviceInfo {
    /**
     * Boxed Boolean, so a missing or null "active" key leaves null, and unboxing it in a condition
     * would throw.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("chasisNo")
    @Expose
    private String chasisNo;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Primitive long, so an absent key yields 0 rather than null, and callers cannot tell a
     * missing value from 0; expiryDate and updationOn behave the same way.
     */
    @SerializedName("creationOn")
    @Expose
    private long creationOn;
    @SerializedName("expiryDate")
    @Expose
    private long expiryDate;
    /**
     * Stays null when the JSON has no "geofenceIds" key, so callers must null-check before
     * iterating.
     */
    @SerializedName("geofenceIds")
    @Expose
    private List<Integer> geofenceIds = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("initialOdometer")
    @Expose
    private Integer initialOdometer;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("tag")
    @Expose
    private List<String> tag = null;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("updationOn")
    @Expose
    private long updationOn;

    public Boolean getActive() {
        return active;
    }

    public String getChasisNo() {
        return chasisNo;
    }

    public String getColor() {
        return color;
    }

    public long getCreationOn() {
        return creationOn;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<Integer> getGeofenceIds() {
        return geofenceIds;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInitialOdometer() {
        return initialOdometer;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Same as the geofence IDs: this is the stored list, or null when "tag" was absent.
     */
    public List<String> getTag() {
        return tag;
    }

    public Integer getType() {
        return type;
    }

    public long getUpdationOn() {
        return updationOn;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setChasisNo(String chasisNo) {
        this.chasisNo = chasisNo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreationOn(long creationOn) {
        this.creationOn = creationOn;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Stores the given reference without copying it, so later changes by the caller show through
     * the getter.
     */
    public void setGeofenceIds(List<Integer> geofenceIds) {
        this.geofenceIds = geofenceIds;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInitialOdometer(Integer initialOdometer) {
        this.initialOdometer = initialOdometer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdationOn(long updationOn) {
        this.updationOn = updationOn;
    }
}
