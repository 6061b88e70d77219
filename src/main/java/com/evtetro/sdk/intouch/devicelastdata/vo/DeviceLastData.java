/*
 * Holds one device's latest state record as Gson reads it from JSON: position, motion sensors,
 * radio and battery readings, numeric status codes with their text forms, and time fields. Gson
 * writes the private fields directly through their SerializedName keys, so the getters and setters
 * play no part in parsing and serve only calling code. Every field is a boxed type, a String, a
 * list or a nested object, so any key missing from the payload leaves its field null, and every
 * getter can return null. The meta_data and processFlags objects become MetaData and ProcessFlags
 * instances, and InTouchLastDeviceStateResponse wraps a list of these records under its data key.
 */
package com.evtetro.sdk.intouch.devicelastdata.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and fields without an
 * initializer start out null until Gson or a setter fills them.
 */
public class DeviceLastData {

    /**
     * Each field names its key with SerializedName because several keys, such as device_state,
     * gprs_type, meta_data and proximity_sensor, differ from the camelCase field names. A field
     * can be renamed without harm, but changing a key string stops that value from being read.
     */
    @SerializedName("accOff")
    @Expose
    private Boolean accOff;
    /**
     * The three accelerometer axes are separate nullable Doubles. A payload may carry some axes
     * and not others, and nothing here checks that all three arrive together, so each needs its
     * own null test.
     */
    @SerializedName("accelerometerX")
    @Expose
    private Double accelerometerX;
    @SerializedName("accelerometerY")
    @Expose
    private Double accelerometerY;
    @SerializedName("accelerometerZ")
    @Expose
    private Double accelerometerZ;
    /**
     * Ids and times use Long rather than long, so an absent key reads as null instead of 0.
     * Unboxing a null into a primitive long throws NullPointerException.
     */
    @SerializedName("accountId")
    @Expose
    private Long accountId;
    @SerializedName("accuracy")
    @Expose
    private Integer accuracy;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("altitude")
    @Expose
    private Double altitude;
    @SerializedName("areaCode")
    @Expose
    private String areaCode;
    @SerializedName("callStatus")
    @Expose
    private Integer callStatus;
    /**
     * Each ...Str field is read from its own key and is independent of the numeric field beside
     * it. No code here derives one from the other, so calling setCallStatus leaves callStatusStr
     * as it was, and the two can disagree.
     */
    @SerializedName("callStatusStr")
    @Expose
    private String callStatusStr;
    @SerializedName("cellId")
    @Expose
    private String cellId;
    @SerializedName("cellIdSignalStrength")
    @Expose
    private Integer cellIdSignalStrength;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    /**
     * The payload key is the snake_case device_state while the field is camelCase. Only the
     * SerializedName string has to match the payload.
     */
    @SerializedName("device_state")
    @Expose
    private Integer deviceState;
    @SerializedName("device_stateStr")
    @Expose
    private String deviceStateStr;
    @SerializedName("digitalInput1")
    @Expose
    private Integer digitalInput1;
    @SerializedName("durationStr")
    @Expose
    private String durationStr;
    /**
     * The explicit null is the same as the default. When the key is present, Gson replaces it with
     * a freshly built list. When the key is absent, the field stays null rather than becoming an
     * empty list, so callers must check for null before iterating.
     */
    @SerializedName("entityId")
    @Expose
    private List<Long> entityId = null;
    @SerializedName("gprsState")
    @Expose
    private Integer gprsState;
    @SerializedName("gprsStateStr")
    @Expose
    private String gprsStateStr;
    @SerializedName("gprs_type")
    @Expose
    private String gprsType;
    @SerializedName("gpsFix")
    @Expose
    private Boolean gpsFix;
    @SerializedName("gpsState")
    @Expose
    private Integer gpsState;
    @SerializedName("gpsStateStr")
    @Expose
    private String gpsStateStr;
    @SerializedName("greenDriveTypeStr")
    @Expose
    private String greenDriveTypeStr;
    @SerializedName("gsmlevel")
    @Expose
    private Integer gsmlevel;
    @SerializedName("gyroX")
    @Expose
    private Double gyroX;
    @SerializedName("gyroY")
    @Expose
    private Double gyroY;
    @SerializedName("gyroZ")
    @Expose
    private Double gyroZ;
    @SerializedName("hdop")
    @Expose
    private Double hdop;
    @SerializedName("heading")
    @Expose
    private Double heading;
    /**
     * This top-level history flag is separate from the history key inside ProcessFlags. Gson
     * parses the two independently and nothing here keeps them in step, so they can hold different
     * values.
     */
    @SerializedName("history")
    @Expose
    private Boolean history;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("indianBox")
    @Expose
    private Boolean indianBox;
    @SerializedName("insertTime")
    @Expose
    private Long insertTime;
    @SerializedName("insertTimeStr")
    @Expose
    private String insertTimeStr;
    @SerializedName("internalBatteryLevel")
    @Expose
    private Integer internalBatteryLevel;
    @SerializedName("internalBatteryVoltage")
    @Expose
    private Double internalBatteryVoltage;
    @SerializedName("isAirplanemode")
    @Expose
    private Boolean isAirplanemode;
    @SerializedName("isAirplanemodeStr")
    @Expose
    private String isAirplanemodeStr;
    /**
     * Latitude and longitude are separate nullable Doubles with no range check. A record can hold
     * one without the other, so both need a null test before a position is built from them.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("locationSource")
    @Expose
    private Integer locationSource;
    @SerializedName("locationSourceStr")
    @Expose
    private String locationSourceStr;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Parsed as a nested MetaData object. If the key is absent or JSON null, the field stays null,
     * so a chain such as getMetaData().getGender() needs a guard first.
     */
    @SerializedName("meta_data")
    @Expose
    private MetaData metaData;
    @SerializedName("mockLocation")
    @Expose
    private Integer mockLocation;
    @SerializedName("mockLocationStr")
    @Expose
    private String mockLocationStr;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("movementStatus")
    @Expose
    private String movementStatus;
    @SerializedName("movementStatusStr")
    @Expose
    private String movementStatusStr;
    @SerializedName("numberOfSatellites")
    @Expose
    private Integer numberOfSatellites;
    @SerializedName("phoneEventStr")
    @Expose
    private String phoneEventStr;
    @SerializedName("power")
    @Expose
    private Integer power;
    @SerializedName("powerStr")
    @Expose
    private String powerStr;
    /**
     * Parsed as a nested ProcessFlags object, and it is null under the same conditions as
     * metaData.
     */
    @SerializedName("processFlags")
    @Expose
    private ProcessFlags processFlags;
    @SerializedName("proximity_sensor")
    @Expose
    private Double proximitySensor;
    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("sos")
    @Expose
    private Integer sos;
    @SerializedName("speed")
    @Expose
    private Double speed;
    @SerializedName("timeZoneLanguage")
    @Expose
    private Integer timeZoneLanguage;
    /**
     * The raw Long timestamp and timestampStr come from different keys. No conversion between them
     * happens here, and insertTime with insertTimeStr work the same way.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("timestampStr")
    @Expose
    private String timestampStr;
    @SerializedName("tripStatus")
    @Expose
    private Integer tripStatus;
    @SerializedName("typeIdentificationCode")
    @Expose
    private Integer typeIdentificationCode;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("unpluggedStr")
    @Expose
    private String unpluggedStr;
    @SerializedName("valid")
    @Expose
    private Boolean valid;
    @SerializedName("validGPS")
    @Expose
    private Boolean validGPS;
    /**
     * Held as a String, unlike the Integer cellIdSignalStrength and gsmlevel, so comparing it as a
     * number requires parsing it first.
     */
    @SerializedName("wifiStrength")
    @Expose
    private String wifiStrength;
    @SerializedName("wifissid")
    @Expose
    private String wifissid;
    @SerializedName("year")
    @Expose
    private Integer year;

    /**
     * Returns the boxed value. Using it directly in a condition unboxes it and throws
     * NullPointerException when the key was absent, so Boolean.TRUE.equals(getAccOff()) is the
     * null-tolerant test. The same applies to every Boolean getter in this class.
     */
    public Boolean getAccOff() {
        return accOff;
    }

    public Double getAccelerometerX() {
        return accelerometerX;
    }

    public Double getAccelerometerY() {
        return accelerometerY;
    }

    public Double getAccelerometerZ() {
        return accelerometerZ;
    }

    public Long getAccountId() {
        return accountId;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public String getAddress() {
        return address;
    }

    public Double getAltitude() {
        return altitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Integer getCallStatus() {
        return callStatus;
    }

    public String getCallStatusStr() {
        return callStatusStr;
    }

    public String getCellId() {
        return cellId;
    }

    public Integer getCellIdSignalStrength() {
        return cellIdSignalStrength;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Integer getDay() {
        return day;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceState() {
        return deviceState;
    }

    public String getDeviceStateStr() {
        return deviceStateStr;
    }

    public Integer getDigitalInput1() {
        return digitalInput1;
    }

    public String getDurationStr() {
        return durationStr;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to the returned
     * list also changes this record.
     */
    public List<Long> getEntityId() {
        return entityId;
    }

    public Integer getGprsState() {
        return gprsState;
    }

    public String getGprsStateStr() {
        return gprsStateStr;
    }

    public String getGprsType() {
        return gprsType;
    }

    public Boolean getGpsFix() {
        return gpsFix;
    }

    public Integer getGpsState() {
        return gpsState;
    }

    public String getGpsStateStr() {
        return gpsStateStr;
    }

    public String getGreenDriveTypeStr() {
        return greenDriveTypeStr;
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

    public Double getHeading() {
        return heading;
    }

    public Boolean getHistory() {
        return history;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIndianBox() {
        return indianBox;
    }

    public Long getInsertTime() {
        return insertTime;
    }

    public String getInsertTimeStr() {
        return insertTimeStr;
    }

    public Integer getInternalBatteryLevel() {
        return internalBatteryLevel;
    }

    public Double getInternalBatteryVoltage() {
        return internalBatteryVoltage;
    }

    /**
     * Gson finds the isAirplanemode field through its key, not through this getter, so the
     * getter's name has no effect on parsing.
     */
    public Boolean getIsAirplanemode() {
        return isAirplanemode;
    }

    public String getIsAirplanemodeStr() {
        return isAirplanemodeStr;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLocationSource() {
        return locationSource;
    }

    public String getLocationSourceStr() {
        return locationSourceStr;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Returns the same MetaData instance this record holds, so changing it through a setter
     * changes this record's nested data as well.
     */
    public MetaData getMetaData() {
        return metaData;
    }

    public Integer getMockLocation() {
        return mockLocation;
    }

    public String getMockLocationStr() {
        return mockLocationStr;
    }

    public Integer getMonth() {
        return month;
    }

    public String getMovementStatus() {
        return movementStatus;
    }

    public String getMovementStatusStr() {
        return movementStatusStr;
    }

    public Integer getNumberOfSatellites() {
        return numberOfSatellites;
    }

    public String getPhoneEventStr() {
        return phoneEventStr;
    }

    public Integer getPower() {
        return power;
    }

    public String getPowerStr() {
        return powerStr;
    }

    public ProcessFlags getProcessFlags() {
        return processFlags;
    }

    public Double getProximitySensor() {
        return proximitySensor;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public Integer getSos() {
        return sos;
    }

    public Double getSpeed() {
        return speed;
    }

    public Integer getTimeZoneLanguage() {
        return timeZoneLanguage;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTimestampStr() {
        return timestampStr;
    }

    public Integer getTripStatus() {
        return tripStatus;
    }

    public Integer getTypeIdentificationCode() {
        return typeIdentificationCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUnpluggedStr() {
        return unpluggedStr;
    }

    public Boolean getValid() {
        return valid;
    }

    public Boolean getValidGPS() {
        return validGPS;
    }

    public String getWifiStrength() {
        return wifiStrength;
    }

    public String getWifissid() {
        return wifissid;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * Setters assign values as given, with no validation, conversion or update of the related
     * ...Str field. Gson does not call them while parsing.
     */
    public void setAccOff(Boolean accOff) {
        this.accOff = accOff;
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

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCallStatus(Integer callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallStatusStr(String callStatusStr) {
        this.callStatusStr = callStatusStr;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCellIdSignalStrength(Integer cellIdSignalStrength) {
        this.cellIdSignalStrength = cellIdSignalStrength;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceState(Integer deviceState) {
        this.deviceState = deviceState;
    }

    public void setDeviceStateStr(String deviceStateStr) {
        this.deviceStateStr = deviceStateStr;
    }

    public void setDigitalInput1(Integer digitalInput1) {
        this.digitalInput1 = digitalInput1;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    /**
     * Stores the caller's list reference as it is. Later changes to that list, or setting it to
     * null, show through getEntityId.
     */
    public void setEntityId(List<Long> entityId) {
        this.entityId = entityId;
    }

    public void setGprsState(Integer gprsState) {
        this.gprsState = gprsState;
    }

    public void setGprsStateStr(String gprsStateStr) {
        this.gprsStateStr = gprsStateStr;
    }

    public void setGprsType(String gprsType) {
        this.gprsType = gprsType;
    }

    public void setGpsFix(Boolean gpsFix) {
        this.gpsFix = gpsFix;
    }

    public void setGpsState(Integer gpsState) {
        this.gpsState = gpsState;
    }

    public void setGpsStateStr(String gpsStateStr) {
        this.gpsStateStr = gpsStateStr;
    }

    public void setGreenDriveTypeStr(String greenDriveTypeStr) {
        this.greenDriveTypeStr = greenDriveTypeStr;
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

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndianBox(Boolean indianBox) {
        this.indianBox = indianBox;
    }

    public void setInsertTime(Long insertTime) {
        this.insertTime = insertTime;
    }

    public void setInsertTimeStr(String insertTimeStr) {
        this.insertTimeStr = insertTimeStr;
    }

    public void setInternalBatteryLevel(Integer internalBatteryLevel) {
        this.internalBatteryLevel = internalBatteryLevel;
    }

    public void setInternalBatteryVoltage(Double internalBatteryVoltage) {
        this.internalBatteryVoltage = internalBatteryVoltage;
    }

    public void setIsAirplanemode(Boolean isAirplanemode) {
        this.isAirplanemode = isAirplanemode;
    }

    public void setIsAirplanemodeStr(String isAirplanemodeStr) {
        this.isAirplanemodeStr = isAirplanemodeStr;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationSource(Integer locationSource) {
        this.locationSource = locationSource;
    }

    public void setLocationSourceStr(String locationSourceStr) {
        this.locationSourceStr = locationSourceStr;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the given reference without copying it. Passing null clears the nested data, and
     * getMetaData then returns null.
     */
    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setMockLocation(Integer mockLocation) {
        this.mockLocation = mockLocation;
    }

    public void setMockLocationStr(String mockLocationStr) {
        this.mockLocationStr = mockLocationStr;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setMovementStatus(String movementStatus) {
        this.movementStatus = movementStatus;
    }

    public void setMovementStatusStr(String movementStatusStr) {
        this.movementStatusStr = movementStatusStr;
    }

    public void setNumberOfSatellites(Integer numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    public void setPhoneEventStr(String phoneEventStr) {
        this.phoneEventStr = phoneEventStr;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public void setPowerStr(String powerStr) {
        this.powerStr = powerStr;
    }

    public void setProcessFlags(ProcessFlags processFlags) {
        this.processFlags = processFlags;
    }

    public void setProximitySensor(Double proximitySensor) {
        this.proximitySensor = proximitySensor;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setSos(Integer sos) {
        this.sos = sos;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setTimeZoneLanguage(Integer timeZoneLanguage) {
        this.timeZoneLanguage = timeZoneLanguage;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setTypeIdentificationCode(Integer typeIdentificationCode) {
        this.typeIdentificationCode = typeIdentificationCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUnpluggedStr(String unpluggedStr) {
        this.unpluggedStr = unpluggedStr;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setValidGPS(Boolean validGPS) {
        this.validGPS = validGPS;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    /**
     * day, month and year are separate Integers. They are never checked against one another or
     * against timestamp here, so they can describe different moments.
     */
    public void setYear(Integer year) {
        this.year = year;
    }
}
