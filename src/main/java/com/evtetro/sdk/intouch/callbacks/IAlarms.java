package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * The IAlarms interface represents a collection of methods for managing alarms.
 */
@Keep
public interface IAlarms {

    /**
     * This method is used to create an alarm with the specified parameters.
     *
     * @param requestParams The HashMap containing the parameters for creating the alarm.
     * @param callback      A callback to receive the result of the alarm creation operation.
     */
    void createAlarm(HashMap<String, String> requestParams, ICreateAlarmListener callback);

    /**
     * This method is used to update an existing alarm with the specified parameters.
     *
     * @param id          The ID of the alarm to be updated.
     * @param requestBody The HashMap containing the updated parameters for the alarm.
     * @param callback    A callback to receive the result of the alarm update operation.
     */
    void updateAlarm(Long id, HashMap<String, String> requestBody, IUpdateAlarmListener callback);

    /**
     * This method is used to get the configuration details of one or more alarms associated with
     * Devices.
     *
     * @param ids        The array of IDs of the alarms.
     * @param deviceIds  The array of Device IDs associated with the alarms.
     * @param types      The array of alarm types of the alarms.
     * @param callbacks  A callback to receive the result of the operation.
     */
    void getAlarmsConfig(Long[] ids, Long[] deviceIds, Integer[] types, IGetAlarmsListener callbacks);

    /**
     * This method is used to delete one or more alarms.
     *
     * @param ids      The array of IDs of the alarms to be deleted.
     * @param callback A callback to receive the result of the delete operation.
     */
    void deleteAlarm(Long[] ids, IResultListener callback);

    /**
     * This method is used to get the logs of one or more alarms based on the specified parameters.
     *
     * @param startTime  The start of the time range to get logs for.
     * @param endTime    The end of the time range to get logs for.
     * @param deviceIds  The array of IDs of the devices to get logs for.
     * @param alarmTypes The array of alarm types of the alarm logs to retrieve.
     * @param callback   A callback to receive the result of the operation.
     */
    void getAlarmsLogs(Long startTime, Long endTime, Long[] deviceIds, Integer[] alarmTypes, IGetAlarmsLogsListener callback);
}
