/*
 * Names the keys that an alarm parameter map may hold; each constant carries the literal key
 * string that getValue returns for matching map entries.
 */
package app.alarms;

public enum AlarmParam {

    PARAMS_ALARM_TYPE("alarmType"),
    PARAMS_ALARM_DEVICE_ID("deviceId"),
    PARAMS_TYPE("type"),
    PARAMS_ALARM_DURATION("duration"),
    PARAMS_ALARM_LIMIT("limit"),
    PARAMS_ALARM_GEOFENCE_ID("geofenceId"),
    PARAMS_ALARM_SEVERITY("severity");

    String value;

    AlarmParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
