package com.evtetro.sdk.intouch.alarms.vo.alarmconfig;

import androidx.annotation.Keep;

import i1.FieldExposed;
import i1.FieldKey;

import java.util.List;

@Keep
public class InTouchAlarmResponse {

    /**
     * Null when the response carries no data key, so callers must tell null apart from an empty
     * list.
     */
    @FieldExposed
    @FieldKey("data")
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
