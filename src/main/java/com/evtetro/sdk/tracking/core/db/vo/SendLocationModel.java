/*
 * Carries the same position, motion, sensor and status readings as LocationModel, but as a plain
 * bean with no Room mapping and no derived values. Every field is set and read only through its
 * getter/setter pair, with no checks. It has no sync flag, and its gprs_type starts as an empty
 * string rather than null. Built through the implicit no-argument constructor, an instance holds
 * the field defaults below until a caller fills it.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import androidx.annotation.Keep;

@Keep
public class SendLocationModel {
    /**
     * A plain field here, not a key, so nothing stops two instances from carrying the same
     * timestamp.
     */
    private long timestamp;
    /**
     * String fields with an initializer start empty; cellId and wifiStrength have none and start
     * null.
     */
    private String uniqueId = "";
    private double latitude;
    private double longitude;
    private String serviceProvider = "";
    private int speed;
    private int heading;
    private String cellId;
    private int accuracy;
    private double altitude;
    private String areaCode = "";
    private int cellIdSignalStrength;
    private double hdop;
    private int numberOfSatellites;
    private double internalBatteryVoltage;
    private int internalBatteryLevel;
    private int gsmlevel;
    private double accelerometerX;
    private double accelerometerY;
    private double accelerometerZ;
    private double gyroX;
    private double gyroY;
    private double gyroZ;
    /**
     * Starts at 2, and power at 0, matching LocationModel's defaults, so an instance whose setters
     * are never called reports the same codes as a fresh stored sample.
     */
    private int locationSource = 2;
    private String wifissid = "";
    private int power = 0;
    /**
     * The four sensor values are boxed and stay null until set, so an absent reading differs from
     * 0.
     */
    private Float proximity_sensor;
    private Float light_sensor;
    private Float barometer_sensor;
    private Float temperature_sensor;
    private int mockLocation;
    private boolean isAirplanemode;
    /**
     * Null until set, while the int states after it default to 0.
     */
    private Integer phoneEvent;
    private int device_state;
    private int gpsState;
    private int gprsState;
    /**
     * Starts as an empty string, where LocationModel's gprs_type starts null; it becomes null here
     * only if null is passed to setGprs_type.
     */
    private String gprs_type = "";
    private String wifiStrength;
    private int sos;
    private int callStatus;
    /**
     * Starts at 1 for every new instance, as in LocationModel.
     */
    private int tripStatus = 1;

    /**
     * Accessors store and return values unchanged; none checks ranges or nulls, so any int or
     * string, null included, is accepted.
     */
    public String getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getSos() {
        return sos;
    }

    public void setSos(int sos) {
        this.sos = sos;
    }

    public int getDevice_state() {
        return device_state;
    }

    public void setDevice_state(int device_state) {
        this.device_state = device_state;
    }

    public int getGpsState() {
        return gpsState;
    }

    public void setGpsState(int gpsState) {
        this.gpsState = gpsState;
    }

    public int getGprsState() {
        return gprsState;
    }

    public void setGprsState(int gprsState) {
        this.gprsState = gprsState;
    }

    public String getGprs_type() {
        return gprs_type;
    }

    public void setGprs_type(String gprs_type) {
        this.gprs_type = gprs_type;
    }

    public Integer getPhoneEvent() {
        return phoneEvent;
    }

    public void setPhoneEvent(Integer phoneEvent) {
        this.phoneEvent = phoneEvent;
    }

    public boolean isAirplanemode() {
        return isAirplanemode;
    }

    public void setAirplanemode(boolean airplanemode) {
        isAirplanemode = airplanemode;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getGyroZ() {
        return gyroZ;
    }

    public void setGyroZ(double gyroZ) {
        this.gyroZ = gyroZ;
    }

    public double getGyroX() {
        return gyroX;
    }

    public void setGyroX(double gyroX) {
        this.gyroX = gyroX;
    }

    public double getGyroY() {
        return gyroY;
    }

    public void setGyroY(double gyroY) {
        this.gyroY = gyroY;
    }

    /**
     * mockLocation is an int that stays 0 until set.
     */
    public int getMockLocation() {
        return mockLocation;
    }

    public void setMockLocation(int mockLocation) {
        this.mockLocation = mockLocation;
    }

    public Float getProximity_sensor() {
        return proximity_sensor;
    }

    public void setProximity_sensor(Float proximity_sensor) {
        this.proximity_sensor = proximity_sensor;
    }

    public Float getLight_sensor() {
        return light_sensor;
    }

    public void setLight_sensor(Float light_sensor) {
        this.light_sensor = light_sensor;
    }

    public Float getBarometer_sensor() {
        return barometer_sensor;
    }

    public void setBarometer_sensor(Float barometer_sensor) {
        this.barometer_sensor = barometer_sensor;
    }

    public Float getTemperature_sensor() {
        return temperature_sensor;
    }

    public void setTemperature_sensor(Float temperature_sensor) {
        this.temperature_sensor = temperature_sensor;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Takes the value as given with no conversion; the km/h scaling happens only in
     * LocationModel's Location constructor.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getHeading() {
        return heading;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public String getCellId() {
        return cellId;
    }

    /**
     * The value may be null, just as the field's default is.
     */
    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getCellIdSignalStrength() {
        return cellIdSignalStrength;
    }

    public void setCellIdSignalStrength(int cellIdSignalStrength) {
        this.cellIdSignalStrength = cellIdSignalStrength;
    }

    /**
     * Returned as set; the quarter-of-accuracy derivation exists only in LocationModel's Location
     * constructor.
     */
    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    /**
     * No fallback of 4 satellites applies here, so a count of 0 stays 0 unless set.
     */
    public int getNumberOfSatellites() {
        return numberOfSatellites;
    }

    public void setNumberOfSatellites(int numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    public double getInternalBatteryVoltage() {
        return internalBatteryVoltage;
    }

    public void setInternalBatteryVoltage(double internalBatteryVoltage) {
        this.internalBatteryVoltage = internalBatteryVoltage;
    }

    public int getInternalBatteryLevel() {
        return internalBatteryLevel;
    }

    public void setInternalBatteryLevel(int internalBatteryLevel) {
        this.internalBatteryLevel = internalBatteryLevel;
    }

    public int getGsmlevel() {
        return gsmlevel;
    }

    public void setGsmlevel(int gsmlevel) {
        this.gsmlevel = gsmlevel;
    }

    public double getAccelerometerX() {
        return accelerometerX;
    }

    public void setAccelerometerX(double accelerometerX) {
        this.accelerometerX = accelerometerX;
    }

    public double getAccelerometerY() {
        return accelerometerY;
    }

    public void setAccelerometerY(double accelerometerY) {
        this.accelerometerY = accelerometerY;
    }

    public double getAccelerometerZ() {
        return accelerometerZ;
    }

    public void setAccelerometerZ(double accelerometerZ) {
        this.accelerometerZ = accelerometerZ;
    }

    public int getLocationSource() {
        return locationSource;
    }

    /**
     * Accepts any int; the choice of 1 or 2 by 50 m accuracy is made only in LocationModel's
     * Location constructor.
     */
    public void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }
}
