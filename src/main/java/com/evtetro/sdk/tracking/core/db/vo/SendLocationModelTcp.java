/*
 * Builds one location-and-device telemetry record from an Android Location, optional three-axis
 * accelerometer and gyro arrays, a satellite count and the signal and call state held statically
 * in SignalMonitor. Gson writes it out under the names in each @SerializedName. The constructor
 * fills the position, motion, quality and signal fields once, with zero or null defaults when the
 * Location or an array is missing. The remaining fields start at their declared defaults and are
 * set only through the setters. Values set through setters are not cross-checked against one
 * another.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import android.location.Location;
import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.device.SignalMonitor;

@Keep
public class SendLocationModelTcp {

    /**
     * Field initializers such as uniqueId = "" and tripStatus = 1 run before this body even though
     * they are declared below it, so any value set here overwrites them. Without a Location,
     * latitude and longitude become 0.0, accuracy, speed and heading 0, altitude 0.0, hdop 0.0 and
     * locationSource 2.
     */
    public SendLocationModelTcp(String uniqueId, Location firstLocation, double[] accelerometer,
                                int satellites, double[] gyro) {
        this.setUniqueId(uniqueId);
        this.setLatitude((firstLocation != null) ? firstLocation.getLatitude() : 0.0);
        this.setLongitude((firstLocation != null) ? firstLocation.getLongitude() : 0.0);
        // The float accuracy in metres is truncated by the int cast, so 12.7 becomes 12.
        this.setAccuracy((firstLocation != null && firstLocation.hasAccuracy()) ? (int) firstLocation.getAccuracy() : 0);
        this.setAltitude((firstLocation != null && firstLocation.hasAltitude()) ? firstLocation.getAltitude() : 0.0);
        // m/s to km/h
        this.setSpeed((firstLocation != null && firstLocation.hasSpeed()) ? (int) (firstLocation.getSpeed() * 3.6) : 0);
        // Bearing is truncated the same way, so 359.9 degrees is stored as 359.
        this.setHeading((firstLocation != null && firstLocation.hasBearing()) ? (int) firstLocation.getBearing() : 0);
        // The array must hold at least three values, or indexing throws
        // ArrayIndexOutOfBoundsException. When the array is null the three fields stay null rather
        // than 0.0.
        if (accelerometer != null) {
            this.setAccelerometerX(accelerometer[0]);
            this.setAccelerometerY(accelerometer[1]);
            this.setAccelerometerZ(accelerometer[2]);
        }
        // Same three-element rule as the accelerometer. With a null array gyroX, gyroY and gyroZ
        // stay null.
        if (gyro != null) {
            this.setGyroX(gyro[0]);
            this.setGyroY(gyro[1]);
            this.setGyroZ(gyro[2]);
        }
        // The bound is inclusive, so accuracy 50.0 gives 1 and 50.1 gives 2. A missing Location or
        // missing accuracy also gives 2.
        this.setLocationSource((firstLocation != null && firstLocation.hasAccuracy() && firstLocation.getAccuracy() <= 50) ? 1 : 2);
        // A non-zero argument wins, including a negative one. Only 0 falls through to the Location
        // extras.
        if (satellites != 0) {
            this.setNumberOfSatellites(satellites);
        } else if (firstLocation != null && firstLocation.getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so this branch can still leave the
            // count at 0.
            this.setNumberOfSatellites(firstLocation.getExtras().getInt("satellites"));
        }
        // Covers a count still null (no Location or no extras) or 0 after the steps above. Only a
        // strictly positive latitude gives 4: latitude 12.5 gives 4, while -12.5 or 0.0 gives 0.
        if (this.getNumberOfSatellites() == null || this.getNumberOfSatellites() == 0) {
            this.setNumberOfSatellites((firstLocation != null && firstLocation.getLatitude() > 0) ? 4 : 0);
        }
        this.setSos(null);
        // Uses the untruncated float accuracy, so an accuracy of 20.0 m gives 5.0 and 13.0 m gives
        // 3.25.
        this.setHdop((firstLocation != null && firstLocation.hasAccuracy()) ? firstLocation.getAccuracy() * 0.25 : 0.0);
        this.setCellIdSignalStrength(null);
        // Signal level and call state come from SignalMonitor on every API level. Both values are
        // read once at construction, so later changes are not reflected in this object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.setGsmlevel(SignalMonitor.signalLevel);
            this.setCallStatus(SignalMonitor.callState);
        } else {
            this.setGsmlevel(SignalMonitor.signalLevel);
            this.setCallStatus(SignalMonitor.callState);
        }
    }

    /**
     * Starts as "" but the constructor replaces it with whatever uniqueId is passed, including
     * null.
     */
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId = "";

    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider = "";

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    /**
     * Boxed so it can be null. The constructor, however, always stores a number, 0.0 when no
     * altitude is known.
     */
    @SerializedName("altitude")
    @Expose
    private Double altitude;

    @SerializedName("accuracy")
    @Expose
    private Integer accuracy;

    /**
     * Holds km/h after the constructor's conversion. Anything set through setSpeed is stored as
     * given.
     */
    @SerializedName("speed")
    @Expose
    private Integer speed;

    @SerializedName("heading")
    @Expose
    private Integer heading;

    @SerializedName("totalMileage")
    @Expose
    private Integer totalMileage;

    /**
     * The constructor does not set this, so it stays 0 until setTimestamp is called.
     */
    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    @SerializedName("internalBatteryLevel")
    @Expose
    private Integer internalBatteryLevel;

    @SerializedName("internalBatteryVoltage")
    @Expose
    private Double internalBatteryVoltage;

    @SerializedName("stateOfCharge")
    @Expose
    private Integer stateOfCharge;

    @SerializedName("distanceToEmpty")
    @Expose
    private Integer distanceToEmpty;

    @SerializedName("chargingFinishTime")
    @Expose
    private Integer chargingFinishTime;

    @SerializedName("fastChargeIndicator")
    @Expose
    private Integer fastChargeIndicator;

    @SerializedName("gsmlevel")
    @Expose
    private Integer gsmlevel;

    @SerializedName("gprs_type")
    @Expose
    private String gprs_type;

    /**
     * Defaults to 1 for every new record. Only setTripStatus changes it.
     */
    @SerializedName("tripStatus")
    @Expose
    private int tripStatus = 1;

    /**
     * The constructor sets only 1 or 2 here, by the 50 m accuracy bound. It is a primitive, so it
     * is always written, never omitted as null.
     */
    @SerializedName("locationSource")
    @Expose
    private int locationSource;

    @SerializedName("wifissid")
    @Expose
    private String wifissid;

    @SerializedName("wifiStrength")
    @Expose
    private String wifiStrength;

    @SerializedName("cellIdSignalStrength")
    @Expose
    private Integer cellIdSignalStrength;

    @SerializedName("mockLocation")
    @Expose
    private Integer mockLocation;

    @SerializedName("isAirplanemode")
    @Expose
    private Boolean isAirplanemode;

    @SerializedName("accelerometerX")
    @Expose
    private Double accelerometerX;

    @SerializedName("accelerometerY")
    @Expose
    private Double accelerometerY;

    @SerializedName("accelerometerZ")
    @Expose
    private Double accelerometerZ;

    @SerializedName("gyroX")
    @Expose
    private Double gyroX;

    @SerializedName("gyroY")
    @Expose
    private Double gyroY;

    @SerializedName("gyroZ")
    @Expose
    private Double gyroZ;

    /**
     * Boxed so the constructor can tell "not yet set" (null) apart from 0 while applying its
     * fallbacks.
     */
    @SerializedName("numberOfSatellites")
    @Expose
    private Integer numberOfSatellites;

    @SerializedName("gpsState")
    @Expose
    private Integer gpsState;

    @SerializedName("gprsState")
    @Expose
    private Integer gprsState;

    @SerializedName("externalSensor")
    @Expose
    private List<Object> externalSensor;

    @SerializedName("phoneEvent")
    @Expose
    private Integer phoneEvent;

    @SerializedName("light_sensor")
    @Expose
    private Float light_sensor;

    @SerializedName("proximity_sensor")
    @Expose
    private Float proximity_sensor;

    @SerializedName("barometer_sensor")
    @Expose
    private Float barometer_sensor;

    @SerializedName("temperature_sensor")
    @Expose
    private Float temperature_sensor;

    private Integer greenDriveType = 0;

    /**
     * The JSON key is meta_data, while the accessors are named getMetaData and setMetaData.
     */
    @SerializedName("meta_data")
    @Expose
    private MetaData meta_data;

    @SerializedName("device_state")
    @Expose
    private Integer device_state;

    @SerializedName("areaCode")
    @Expose
    private String areaCode;

    @SerializedName("cellId")
    @Expose
    private String cellId;

    @SerializedName("callStatus")
    @Expose
    private Integer callStatus;

    /**
     * A primitive starting at 0, so it is serialized even when never set.
     */
    @SerializedName("power")
    @Expose
    private int power = 0;

    /**
     * Explicitly nulled by the constructor. Gson's default configuration omits null fields, so the
     * key is absent unless a value is set.
     */
    @SerializedName("sos")
    @Expose
    private Integer sos;

    /**
     * Derived in the constructor as a quarter of the accuracy in metres. Setting accuracy later
     * does not recompute it.
     */
    @SerializedName("hdop")
    @Expose
    private Double hdop;

    public Double getAccelerometerX() {
        return accelerometerX;
    }

    public Double getAccelerometerY() {
        return accelerometerY;
    }

    public Double getAccelerometerZ() {
        return accelerometerZ;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    /**
     * Returns the isAirplanemode field, which is serialized under the key isAirplanemode.
     */
    public Boolean getAirplanemode() {
        return isAirplanemode;
    }

    public Double getAltitude() {
        return altitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Float getBarometer_sensor() {
        return barometer_sensor;
    }

    public Integer getCallStatus() {
        return callStatus;
    }

    public String getCellId() {
        return cellId;
    }

    public Integer getCellIdSignalStrength() {
        return cellIdSignalStrength;
    }

    public Integer getChargingFinishTime() {
        return chargingFinishTime;
    }

    public Integer getDevice_state() {
        return device_state;
    }

    public Integer getDistanceToEmpty() {
        return distanceToEmpty;
    }

    public List<Object> getExternalSensor() {
        return externalSensor;
    }

    public Integer getFastChargeIndicator() {
        return fastChargeIndicator;
    }

    public Integer getGprsState() {
        return gprsState;
    }

    public String getGprs_type() {
        return gprs_type;
    }

    public Integer getGpsState() {
        return gpsState;
    }

    public Integer getGreenDriveType() {
        return greenDriveType;
    }

    public Integer getGsmlevel() {
        return gsmlevel;
    }

    public Double getGyroX() {
        return gyroX;
    }

    public Double getGyroY() {
        return gyroY;
    }

    public Double getGyroZ() {
        return gyroZ;
    }

    public Double getHdop() {
        return hdop;
    }

    public Integer getHeading() {
        return heading;
    }

    public Integer getInternalBatteryLevel() {
        return internalBatteryLevel;
    }

    public Double getInternalBatteryVoltage() {
        return internalBatteryVoltage;
    }

    /**
     * Zero when the constructor received no Location.
     */
    public double getLatitude() {
        return latitude;
    }

    public Float getLight_sensor() {
        return light_sensor;
    }

    public int getLocationSource() {
        return locationSource;
    }

    public double getLongitude() {
        return longitude;
    }

    public MetaData getMetaData() {
        return meta_data;
    }

    public Integer getMockLocation() {
        return mockLocation;
    }

    /**
     * After construction this is never null. The constructor's fallback always leaves a value.
     */
    public Integer getNumberOfSatellites() {
        return numberOfSatellites;
    }

    public Integer getPhoneEvent() {
        return phoneEvent;
    }

    public int getPower() {
        return power;
    }

    public Float getProximity_sensor() {
        return proximity_sensor;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public Integer getSos() {
        return sos;
    }

    public Integer getSpeed() {
        return speed;
    }

    public Integer getStateOfCharge() {
        return stateOfCharge;
    }

    public Float getTemperature_sensor() {
        return temperature_sensor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Integer getTotalMileage() {
        return totalMileage;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getWifiStrength() {
        return wifiStrength;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setAccelerometerX(Double accelerometerX) {
        this.accelerometerX = accelerometerX;
    }

    public void setAccelerometerY(Double accelerometerY) {
        this.accelerometerY = accelerometerY;
    }

    public void setAccelerometerZ(Double accelerometerZ) {
        this.accelerometerZ = accelerometerZ;
    }

    /**
     * Stores the value as given. hdop and locationSource, which the constructor derived from
     * accuracy, are not recomputed.
     */
    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public void setAirplanemode(Boolean airplanemode) {
        isAirplanemode = airplanemode;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBarometer_sensor(Float barometer_sensor) {
        this.barometer_sensor = barometer_sensor;
    }

    public void setCallStatus(Integer callStatus) {
        this.callStatus = callStatus;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCellIdSignalStrength(Integer cellIdSignalStrength) {
        this.cellIdSignalStrength = cellIdSignalStrength;
    }

    public void setChargingFinishTime(Integer chargingFinishTime) {
        this.chargingFinishTime = chargingFinishTime;
    }

    public void setDevice_state(Integer device_state) {
        this.device_state = device_state;
    }

    public void setDistanceToEmpty(Integer distanceToEmpty) {
        this.distanceToEmpty = distanceToEmpty;
    }

    public void setExternalSensor(List<Object> externalSensor) {
        this.externalSensor = externalSensor;
    }

    public void setFastChargeIndicator(Integer fastChargeIndicator) {
        this.fastChargeIndicator = fastChargeIndicator;
    }

    public void setGprsState(Integer gprsState) {
        this.gprsState = gprsState;
    }

    public void setGprs_type(String gprs_type) {
        this.gprs_type = gprs_type;
    }

    public void setGpsState(Integer gpsState) {
        this.gpsState = gpsState;
    }

    public void setGreenDriveType(Integer greenDriveType) {
        this.greenDriveType = greenDriveType;
    }

    public void setGsmlevel(Integer gsmlevel) {
        this.gsmlevel = gsmlevel;
    }

    public void setGyroX(Double gyroX) {
        this.gyroX = gyroX;
    }

    public void setGyroY(Double gyroY) {
        this.gyroY = gyroY;
    }

    public void setGyroZ(Double gyroZ) {
        this.gyroZ = gyroZ;
    }

    public void setHdop(Double hdop) {
        this.hdop = hdop;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public void setInternalBatteryLevel(Integer internalBatteryLevel) {
        this.internalBatteryLevel = internalBatteryLevel;
    }

    public void setInternalBatteryVoltage(Double internalBatteryVoltage) {
        this.internalBatteryVoltage = internalBatteryVoltage;
    }

    /**
     * Changing latitude after construction does not rerun the satellite fallback that depended on
     * its sign.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLight_sensor(Float light_sensor) {
        this.light_sensor = light_sensor;
    }

    public void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMetaData(MetaData metaData) {
        meta_data = metaData;
    }

    public void setMockLocation(Integer mockLocation) {
        this.mockLocation = mockLocation;
    }

    /**
     * Stored as given, including 0 or null. The constructor's fallback to 4 or 0 is not reapplied
     * here.
     */
    public void setNumberOfSatellites(Integer numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    public void setPhoneEvent(Integer phoneEvent) {
        this.phoneEvent = phoneEvent;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setProximity_sensor(Float proximity_sensor) {
        this.proximity_sensor = proximity_sensor;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setSos(Integer sos) {
        this.sos = sos;
    }

    /**
     * The constructor stores km/h, and callers keep that unit because no conversion happens here.
     */
    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStateOfCharge(Integer stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public void setTemperature_sensor(Float temperature_sensor) {
        this.temperature_sensor = temperature_sensor;
    }

    /**
     * The only path that gives timestamp a non-zero value, since the constructor leaves it at 0.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalMileage(Integer totalMileage) {
        this.totalMileage = totalMileage;
    }

    /**
     * Overrides the default of 1 that every new instance starts with.
     */
    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * Also called by the constructor, so a null id passed there replaces the "" default.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }
}
