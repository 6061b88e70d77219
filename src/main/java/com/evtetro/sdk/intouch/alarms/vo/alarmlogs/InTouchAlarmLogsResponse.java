/*
 * Wraps the reply of getAlarmLogs: the list is filled from the JSON "data" array, one AlarmLogs
 * per entry, and stays null when the reply carries no such key.
 */
package com.evtetro.sdk.intouch.alarms.vo.alarmlogs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class InTouchAlarmLogsResponse {

    @Expose
    @SerializedName("data")
    private List<AlarmLogs> data = null;

    /**
     * Gets data.
     *
     * @return the data
     */
    public List<AlarmLogs> getData() {
        return data;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(List<AlarmLogs> data) {
        this.data = data;
    }

}
