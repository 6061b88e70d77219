package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

@Keep
public class CanInfo {

    /**
     * Four odometer fields are held side by side (device, CAN, GPS and intouchOdometer); each maps
     * to its own key, and none is derived from another here.
     */
    @c_2("deviceOdometer")
    @a_2
    private Double deviceOdometer;
    @c_2("blinker")
    @a_2
    private Double blinker;
    @c_2("parkBrake")
    @a_2
    private Double parkBrake;
    /**
     * Pedal, door, light, blinker and brake readings are Double, while ac, engineRPM, fuelLevel
     * and coolantTemp are Integer; keep each type when editing, since a fractional value in the
     * payload may not fit an Integer field.
     */
    @c_2("accelPedal")
    @a_2
    private Double accelPedal;
    @c_2("fuelConsAVG")
    @a_2
    private Integer fuelConsAVG;
    @c_2("intakeAirTemp")
    @a_2
    private Double intakeAirTemp;
    @c_2("coolantTemp")
    @a_2
    private Integer coolantTemp;
    @c_2("canOdometer")
    @a_2
    private Double canOdometer;
    @c_2("driverDoor")
    @a_2
    private Double driverDoor;
    @c_2("ac")
    @a_2
    private Integer ac;
    @c_2("engineRPM")
    @a_2
    private Integer engineRPM;
    @c_2("passDoor")
    @a_2
    private Double passDoor;
    @c_2("fuelLevel")
    @a_2
    private Integer fuelLevel;
    @c_2("pedoMeter")
    @a_2
    private Integer pedoMeter;
    @c_2("headLights")
    @a_2
    private Double headLights;
    /**
     * greenDriveType is the only text field in this class.
     */
    @c_2("greenDriveType")
    @a_2
    private String greenDriveType;
    @c_2("breakPedal")
    @a_2
    private Double breakPedal;
    @a_2
    @c_2("intouchOdometer")
    private Double intouchOdometer;
    @c_2("gpsOdometer")
    @a_2
    private Double gpsOdometer;
    @c_2("calcEngineVal")
    @a_2
    private Integer calcEngineVal;
    @c_2("intakeabsolutePress")
    @a_2
    private Integer intakeabsolutePress;
    /**
     * canTimestamp is a Long, so it can hold epoch values in milliseconds that would overflow an
     * Integer.
     */
    @c_2("canTimestamp")
    @a_2
    private Long canTimestamp;

    /**
     * All getters return the boxed field as stored, null when the key was absent, so callers must
     * check before unboxing.
     */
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
