/*
 * Holds one tracked position sample as a Room row in the "locations" table, keyed by its
 * timestamp, with motion, sensor, battery, network and status readings alongside. Room reads rows
 * through the public no-argument constructor and the getter/setter pairs. The @Ignore constructor
 * turns an Android Location plus accelerometer and gyroscope arrays into a sample, deriving speed
 * in km/h, a source code, a satellite count and an hdop value, and copying the current signal
 * level and call state from SignalMonitor. distanceTo compares two samples by their coordinates
 * alone. Neither constructor sets the timestamp, so callers must set it before two samples can be
 * stored as separate rows.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.device.SignalMonitor;

@Keep
@Entity(tableName = "locations")
public class LocationModel {
    /**
     * 180/π rounded to float, the factor that turns radians into degrees.
     */
    @Ignore
    public static final float RAD2DEG = 57.29578F;
    /**
     * π/180 rounded to float; distanceTo multiplies each coordinate in degrees by it to get
     * radians.
     */
    @Ignore
    private final static float DEG2RAD = 0.017453292F;
    /**
     * Sphere radius in meters for distanceTo: the central angle in radians times this radius gives
     * the arc length.
     */
    @Ignore
    private final static int RADIUS_EARTH_METERS = 6378137;

    /**
     * The timestamp is the whole primary key, so two samples with the same timestamp map to one
     * row and the second insert conflicts with the first.
     */
    @PrimaryKey
    private long timestamp;
    /**
     * uniqueId, serviceProvider, areaCode and wifissid start as empty strings, while cellId,
     * wifiStrength and gprs_type start null, so readers must allow for null in those three.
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
     * Defaults to 2, the same code the Location constructor gives any fix without a reported
     * accuracy of 50 m or better.
     */
    private int locationSource = 2;
    private String wifissid = "";
    private int power = 0;
    /**
     * The boxed Float sensor values stay null until set, so a missing reading can be told apart
     * from a reading of 0.
     */
    private Float proximity_sensor;
    private Float light_sensor;
    private Float barometer_sensor;
    private Float temperature_sensor;
    private int mockLocation;
    private boolean isAirplanemode;
    /**
     * Null until set, unlike the int status fields around it, which default to 0.
     */
    private Integer phoneEvent;
    private int device_state;
    private int gpsState;
    private int gprsState;
    private String gprs_type = null;
    private String wifiStrength;
    private int sos;
    private int callStatus;
    /**
     * New instances start unsynced; only setSyncedToServer changes the flag.
     */
    private boolean isSyncedToServer = false;
    /**
     * Starts at 1 for every new instance until setTripStatus changes it.
     */
    private int tripStatus = 1;

    public LocationModel() {
    }

    public double getGyroZ() {
        return gyroZ;
    }

    public void setGyroZ(double gyroZ) {
        this.gyroZ = gyroZ;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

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

    public boolean isSyncedToServer() {
        return isSyncedToServer;
    }

    public void setSyncedToServer(boolean syncedToServer) {
        isSyncedToServer = syncedToServer;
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
     * The argument is named cellAreaID but is stored in cellId; areaCode is set separately through
     * setAreaCode.
     */
    public void setCellId(String cellAreaID) {
        this.cellId = cellAreaID;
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

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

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

    public void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }

    // Great-circle distance in meters (spherical law of cosines); 0 on failure
    public int distanceTo(LocationModel loc) {
        // A null loc throws NullPointerException inside the try, and the catch then returns 0.
        try {
            double lat1 = getLatitude() * DEG2RAD;
            double lon1 = getLongitude() * DEG2RAD;
            double lat2 = loc.getLatitude() * DEG2RAD;
            double lon2 = loc.getLongitude() * DEG2RAD;
            // Each point becomes a unit vector (cos lat·cos lon, cos lat·sin lon, sin lat), and
            // the sum is their dot product, the cosine of the angle between them. Example: (0°,
            // 0°) to (0°, 1°) gives cos(0.0174533) ≈ 0.99985, acos ≈ 0.0174533 rad, times 6378137
            // ≈ 111319.5 m. For identical points rounding can push the sum just above 1; Math.acos
            // then returns NaN instead of throwing, and the cast below turns NaN into 0.
            double acos = Math.acos((Math.cos(lat1) * Math.cos(lon1) * Math.cos(lat2) * Math.cos(lon2)) + (Math.cos(lat1) * Math.sin(lon1) * Math.cos(lat2) * Math.sin(lon2)) + (Math.sin(lat1) * Math.sin(lat2)));
            // The int cast truncates toward zero, so 111319.49 m becomes 111319.
            return (int) (acos * RADIUS_EARTH_METERS);
        } catch (Exception ex) {
            return 0;
        }
    }

    @Ignore
    public LocationModel(String uniqueId,
                         Location location,
                         double[] accelValue,
                         int defaultSatellites,
                         double[] gyroValue) {
        setUniqueId(uniqueId);
        setLatitude(location != null ? location.getLatitude() : 0.0d);
        setLongitude(location != null ? location.getLongitude() : 0.0d);
        // Accuracy in meters is truncated to an int, so 12.8 becomes 12.
        setAccuracy(location != null && location.hasAccuracy() ? (int) location.getAccuracy() : 0);
        setAltitude(location != null && location.hasAltitude() ? location.getAltitude() : 0.0d);
        // Location speed is in meters per second; multiplying by 3.6 gives km/h, then truncation:
        // 10 m/s becomes 36 and 13.9 m/s becomes 50.
        setSpeed(location != null && location.hasSpeed() ? (int) (location.getSpeed() * 3.6) : 0);
        // Bearing in degrees is truncated, so 359.7 becomes 359.
        setHeading(location != null && location.hasBearing() ? (int) location.getBearing() : 0);

        // A non-null array needs at least three elements or indexing throws
        // ArrayIndexOutOfBoundsException; a null array leaves the three axes at 0. The gyroValue
        // block below follows the same rule.
        if (accelValue != null) {
            setAccelerometerX(accelValue[0]);
            setAccelerometerY(accelValue[1]);
            setAccelerometerZ(accelValue[2]);
        }
        if (gyroValue != null) {
            setGyroX(gyroValue[0]);
            setGyroY(gyroValue[1]);
            setGyroZ(gyroValue[2]);
        }
        // 1 for an accurate fix (within 50 m), otherwise 2
        setLocationSource(
                location != null && location.hasAccuracy() && location.getAccuracy() <= 50 ? 1 : 2);

        // A non-zero defaultSatellites takes priority over the fix's extras, and Bundle.getInt
        // returns 0 when the "satellites" key is absent, which hands over to the fallback below.
        // Example: defaultSatellites 0 with extras satellites 7 gives 7, while defaultSatellites 5
        // gives 5 whatever the extras hold.
        if (defaultSatellites != 0) {
            setNumberOfSatellites(defaultSatellites);
        } else if (location != null && location.getExtras() != null) {
            setNumberOfSatellites(location.getExtras().getInt("satellites"));
        }
        // Still zero after both sources: use 4 for a fix with a non-zero latitude, else 0, so only
        // points at zero latitude report no satellites.
        if (getNumberOfSatellites() == 0) {
            setNumberOfSatellites(location != null && location.getLatitude() != 0.0f ? 4 : 0);
        }

        // SOS and cell signal strength start at 0 here; only their setters change them later.
        setSos(0);
        // hdop is a quarter of the unrounded accuracy: 20 m gives 5.0 and 12.8 m gives 3.2, while
        // a fix without accuracy gets 0.
        setHdop(location != null && location.hasAccuracy() ? location.getAccuracy() * 0.25d : 0.0d);
        setCellIdSignalStrength(0);
        // Reads SignalMonitor's static signalLevel and callState once, so the sample keeps the
        // values current at construction and later changes there never reach it.
        setGsmlevel(SignalMonitor.signalLevel);
        setCallStatus(SignalMonitor.callState);
    }

    /**
     * Prints the position, cell, battery, accelerometer and source fields plus power and sos. It
     * leaves out the gyroscope axes, the four sensor values, mockLocation, isAirplanemode,
     * phoneEvent, the device, GPS and GPRS states and type, wifiStrength, callStatus,
     * isSyncedToServer and tripStatus.
     */
    @Override
    public String toString() {
        return "LocationModel{" +
                "timestamp=" + timestamp +
                ", uniqueId='" + uniqueId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", serviceProvider='" + serviceProvider + '\'' +
                ", speed=" + speed +
                ", heading=" + heading +
                ", cellId='" + cellId + '\'' +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude +
                ", areaCode='" + areaCode + '\'' +
                ", cellIdSignalStrength=" + cellIdSignalStrength +
                ", hdop=" + hdop +
                ", numberOfSatellites=" + numberOfSatellites +
                ", internalBatteryVoltage=" + internalBatteryVoltage +
                ", internalBatteryLevel=" + internalBatteryLevel +
                ", gsmlevel=" + gsmlevel +
                ", accelerometerX=" + accelerometerX +
                ", accelerometerY=" + accelerometerY +
                ", accelerometerZ=" + accelerometerZ +
                ", locationSource=" + locationSource +
                ", wifissid='" + wifissid + '\'' +
                ", power=" + power +
                ", sos=" + sos + '\'' +
                '}';
    }
}
