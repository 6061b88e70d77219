/*
 * Holds one snapshot of vehicle readings as Gson maps it from JSON: four odometer values, pedal,
 * brake, door, light and blinker states, engine and fuel figures, intake values, a drive type
 * string and a reading timestamp. Fields are plain boxed values with matching getters and setters
 * and no logic, so any absent key reads back as null. None of the readings are combined, converted
 * or range-checked here. Types mix Double, Integer, Long and String, and each field's type decides
 * which JSON numbers Gson will accept for it.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CanInfo {

    /**
     * deviceOdometer, canOdometer, intouchOdometer and gpsOdometer are four independent Doubles;
     * nothing here picks one of them or reconciles their values.
     */
    @SerializedName("deviceOdometer")
    @Expose
    private Double deviceOdometer;
    /**
     * blinker, parkBrake, accelPedal, driverDoor, passDoor, headLights and breakPedal are Doubles,
     * so Gson accepts any JSON number for them, fractional ones included; the class gives no
     * meaning to particular values.
     */
    @SerializedName("blinker")
    @Expose
    private Double blinker;
    @SerializedName("parkBrake")
    @Expose
    private Double parkBrake;
    @SerializedName("accelPedal")
    @Expose
    private Double accelPedal;
    /**
     * fuelConsAVG, coolantTemp, ac, engineRPM, fuelLevel, pedoMeter, calcEngineVal and
     * intakeabsolutePress are Integers, so Gson reads 2000.0 as 2000 but throws a
     * JsonSyntaxException on 2000.5 or on a value past the int range.
     */
    @SerializedName("fuelConsAVG")
    @Expose
    private Integer fuelConsAVG;
    @SerializedName("intakeAirTemp")
    @Expose
    private Double intakeAirTemp;
    @SerializedName("coolantTemp")
    @Expose
    private Integer coolantTemp;
    @SerializedName("canOdometer")
    @Expose
    private Double canOdometer;
    @SerializedName("driverDoor")
    @Expose
    private Double driverDoor;
    @SerializedName("ac")
    @Expose
    private Integer ac;
    @SerializedName("engineRPM")
    @Expose
    private Integer engineRPM;
    @SerializedName("passDoor")
    @Expose
    private Double passDoor;
    @SerializedName("fuelLevel")
    @Expose
    private Integer fuelLevel;
    @SerializedName("pedoMeter")
    @Expose
    private Integer pedoMeter;
    @SerializedName("headLights")
    @Expose
    private Double headLights;
    /**
     * The only String reading, passed through as text without checks.
     */
    @SerializedName("greenDriveType")
    @Expose
    private String greenDriveType;
    @SerializedName("breakPedal")
    @Expose
    private Double breakPedal;
    @Expose
    @SerializedName("intouchOdometer")
    private Double intouchOdometer;
    @SerializedName("gpsOdometer")
    @Expose
    private Double gpsOdometer;
    @SerializedName("calcEngineVal")
    @Expose
    private Integer calcEngineVal;
    /**
     * The JSON key is spelled exactly intakeabsolutePress with a lower-case a, and the incoming
     * key must match it for the value to bind.
     */
    @SerializedName("intakeabsolutePress")
    @Expose
    private Integer intakeabsolutePress;
    /**
     * The only Long here, so it can hold numbers beyond the int range that would make Gson fail on
     * the Integer fields.
     */
    @SerializedName("canTimestamp")
    @Expose
    private Long canTimestamp;

    public Integer getAc() {
        return ac;
    }

    public Double getAccelPedal() {
        return accelPedal;
    }

    public Double getBlinker() {
        return blinker;
    }

    public Double getBreakPedal() {
        return breakPedal;
    }

    public Integer getCalcEngineVal() {
        return calcEngineVal;
    }

    public Double getCanOdometer() {
        return canOdometer;
    }

    public Long getCanTimestamp() {
        return canTimestamp;
    }

    public Integer getCoolantTemp() {
        return coolantTemp;
    }

    public Double getDeviceOdometer() {
        return deviceOdometer;
    }

    public Double getDriverDoor() {
        return driverDoor;
    }

    public Integer getEngineRPM() {
        return engineRPM;
    }

    public Integer getFuelConsAVG() {
        return fuelConsAVG;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public Double getGpsOdometer() {
        return gpsOdometer;
    }

    public String getGreenDriveType() {
        return greenDriveType;
    }

    public Double getHeadLights() {
        return headLights;
    }

    public Double getIntakeAirTemp() {
        return intakeAirTemp;
    }

    public Integer getIntakeabsolutePress() {
        return intakeabsolutePress;
    }

    public Double getIntouchOdometer() {
        return intouchOdometer;
    }

    public Double getParkBrake() {
        return parkBrake;
    }

    public Double getPassDoor() {
        return passDoor;
    }

    public Integer getPedoMeter() {
        return pedoMeter;
    }

    public void setAc(Integer ac) {
        this.ac = ac;
    }

    public void setAccelPedal(Double accelPedal) {
        this.accelPedal = accelPedal;
    }

    public void setBlinker(Double blinker) {
        this.blinker = blinker;
    }

    public void setBreakPedal(Double breakPedal) {
        this.breakPedal = breakPedal;
    }

    public void setCalcEngineVal(Integer calcEngineVal) {
        this.calcEngineVal = calcEngineVal;
    }

    public void setCanOdometer(Double canOdometer) {
        this.canOdometer = canOdometer;
    }

    public void setCanTimestamp(Long canTimestamp) {
        this.canTimestamp = canTimestamp;
    }

    public void setCoolantTemp(Integer coolantTemp) {
        this.coolantTemp = coolantTemp;
    }

    public void setDeviceOdometer(Double deviceOdometer) {
        this.deviceOdometer = deviceOdometer;
    }

    public void setDriverDoor(Double driverDoor) {
        this.driverDoor = driverDoor;
    }

    public void setEngineRPM(Integer engineRPM) {
        this.engineRPM = engineRPM;
    }

    public void setFuelConsAVG(Integer fuelConsAVG) {
        this.fuelConsAVG = fuelConsAVG;
    }

    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setGpsOdometer(Double gpsOdometer) {
        this.gpsOdometer = gpsOdometer;
    }

    public void setGreenDriveType(String greenDriveType) {
        this.greenDriveType = greenDriveType;
    }

    public void setHeadLights(Double headLights) {
        this.headLights = headLights;
    }

    public void setIntakeAirTemp(Double intakeAirTemp) {
        this.intakeAirTemp = intakeAirTemp;
    }

    public void setIntakeabsolutePress(Integer intakeabsolutePress) {
        this.intakeabsolutePress = intakeabsolutePress;
    }

    public void setIntouchOdometer(Double intouchOdometer) {
        this.intouchOdometer = intouchOdometer;
    }

    public void setParkBrake(Double parkBrake) {
        this.parkBrake = parkBrake;
    }

    public void setPassDoor(Double passDoor) {
        this.passDoor = passDoor;
    }

    public void setPedoMeter(Integer pedoMeter) {
        this.pedoMeter = pedoMeter;
    }
}
