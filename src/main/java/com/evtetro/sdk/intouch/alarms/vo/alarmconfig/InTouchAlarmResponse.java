/*
 * Wraps the alarm-configuration reply of getAlarmConfig and getAllAlarmsConfig: the list is filled
 * from the JSON "data" key, one AlarmsConfig per entry, and stays null when that key is absent.
 */
package com.evtetro.sdk.intouch.alarms.vo.alarmconfig;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class InTouchAlarmResponse {

    @Expose
    @SerializedName("data")
    private List<AlarmsConfig> data = null;

    /**
     * Gets data.
     *
     * @return the data
     */
    public List<AlarmsConfig> getData() {
        return data;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(List<AlarmsConfig> data) {
        this.data = data;
    }

}
