/*
 * Wraps a response whose data key holds DeviceLastData records. The list stays null, not empty,
 * when that key is absent.
 */
package com.evtetro.sdk.intouch.devicelastdata.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InTouchLastDeviceStateResponse {


    @SerializedName("data")
    @Expose
    private List<DeviceLastData> data = null;

    public List<DeviceLastData> getData() {
        return data;
    }

    public void setData(List<DeviceLastData> data) {
        this.data = data;
    }

}
