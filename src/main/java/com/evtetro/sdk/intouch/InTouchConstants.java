/*
 * Holds fixed integer codes for alarm types, the sub-options listed under several of them, and two
 * severity levels. Small values such as 1, 2 and 3 repeat across groups, so a code is unique only
 * within its group.
 */
package com.evtetro.sdk.intouch;

import androidx.annotation.Keep;

/**
 * Keeps the class and its fields from being stripped or renamed when the app is shrunk.
 */
@Keep
public class InTouchConstants {

    ////// Alarms :
    public static final int ALARM_VEHICLE_BATTERY = 129;
    public static final int ALARM_GPRS_CONNECTIVITY = 126;
    public static final int ALARM_GPS_CONNECTIVITY = 146;

    public static final int ALARM_GEOFENCE = 26;
    /**
     * The value 1 also appears as ALARM_IGNITION_ON_OFF, ALARM_MILEAGE_MONTHLY and
     * ALARM_SEVERITY_HIGH.
     */
    public static final int ALARM_GEOFENCE_ENTRY_EXIT = 1;
    public static final int ALARM_GEOFENCE_ENTRY = 2;
    public static final int ALARM_GEOFENCE_EXIT = 3;

    public static final int ALARM_GEOFENCE_STAY_LONG = 4;

    public static final int ALARM_UNPLUGGED = 23;
    public static final int ALARM_STOPPAGE = 27;
    public static final int ALARM_PANIC = 24;

    public static final int ALARM_OVERSPEED = 22;

    public static final int ALARM_IGNITION = 21;
    public static final int ALARM_IGNITION_ON_OFF = 1;
    public static final int ALARM_IGNITION_ON = 2;
    public static final int ALARM_IGNITION_OFF = 3;

    public static final int ALARM_DAY_FIRST_IGNITION = 5;

    public static final int ALARM_MILEAGE = 133;
    /**
     * This group starts at 0, while the geofence, ignition and distance groups start at 1.
     */
    public static final int ALARM_MILEAGE_DAILY = 0;
    public static final int ALARM_MILEAGE_MONTHLY = 1;

    public static final int ALARM_DISTANCE_COVERED = 151;
    public static final int ALARM_DISTANCE_COVERED_ATLEAST = 1;
    public static final int ALARM_DISTANCE_COVERED_ATMOST = 2;

    public static final int ALARM_IDLE = 28;

    public static final int ALARM_TOWING = 29;
    public static final int ALARM_INTERNAL_BATTERY_VOLTAGE = 161;
    public static final int ALARM_SEVERITY_NORMAL = 0;
    public static final int ALARM_SEVERITY_HIGH = 1;

}
