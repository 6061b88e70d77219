/*
 * Gson wrapper whose single "data" key holds the list of HardwareInfo records in a response.
 */
package com.evtetro.sdk.intouch.devices.hardwareinfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HardwareInfoRespose {
    /**
     * Null when the response has no "data" key, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<HardwareInfo> data = null;

    public List<HardwareInfo> getData() {
        return data;
    }

    public void setData(List<HardwareInfo> data) {
        this.data = data;
    }
}
