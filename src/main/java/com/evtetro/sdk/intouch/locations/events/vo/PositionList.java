/*
 * One position sample as read by Gson: coordinates, heading, speed, timestamp and address, several
 * Boolean status flags, a supply voltage, a text movement status and a nested MobileInfo. Every
 * value is boxed, so each is null when its key is missing, and getters and setters pass values
 * through without conversion or range checks.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PositionList {
    /**
     * Boolean flags use the boxed type, so a missing key gives null, which is neither true nor
     * false; writing if (getAccOff()) on such a sample throws NullPointerException on unboxing.
     */
    @SerializedName("accOff")
    @Expose
    private Boolean accOff;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gpsFix")
    @Expose
    private Boolean gpsFix;
    @SerializedName("heading")
    @Expose
    private Double heading;
    @SerializedName("ignition")
    @Expose
    private Boolean ignition;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("mobileInfo")
    @Expose
    private MobileInfo mobileInfos;
    /**
     * Kept as the raw text from the JSON; no set of allowed values is checked here.
     */
    @SerializedName("movementStatus")
    @Expose
    private String movementStatus;
    @SerializedName("powerSupplyVoltage")
    @Expose
    private Double powerSupplyVoltage;
    @SerializedName("speed")
    @Expose
    private Double speed;
    /**
     * Long, unlike the Integer timestamp in AlarmLog, so larger values parse; no unit conversion
     * happens here.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("validGPS")
    @Expose
    private Boolean validGPS;

    public Boolean getAccOff() {
        return accOff;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getGpsFix() {
        return gpsFix;
    }

    public Double getHeading() {
        return heading;
    }

    public Boolean getIgnition() {
        return ignition;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public MobileInfo getMobileInfos() {
        return mobileInfos;
    }

    public String getMovementStatus() {
        return movementStatus;
    }

    public Double getPowerSupplyVoltage() {
        return powerSupplyVoltage;
    }

    public Double getSpeed() {
        return speed;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Boolean getValidGPS() {
        return validGPS;
    }

    public void setAccOff(Boolean accOff) {
        this.accOff = accOff;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGpsFix(Boolean gpsFix) {
        this.gpsFix = gpsFix;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public void setIgnition(Boolean ignition) {
        this.ignition = ignition;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobileInfos(MobileInfo mobileInfos) {
        this.mobileInfos = mobileInfos;
    }

    public void setMovementStatus(String movementStatus) {
        this.movementStatus = movementStatus;
    }

    public void setPowerSupplyVoltage(Double powerSupplyVoltage) {
        this.powerSupplyVoltage = powerSupplyVoltage;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValidGPS(Boolean validGPS) {
        this.validGPS = validGPS;
    }
}
