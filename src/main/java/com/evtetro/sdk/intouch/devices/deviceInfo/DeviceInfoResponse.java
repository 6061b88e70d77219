/*
 * Gson reads the reply's data array into the list; without a data field, getData returns null.
 */
package com.evtetro.sdk.intouch.devices.deviceInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the device info list reply.
 */
@Keep
public class DeviceInfoResponse {

    @SerializedName("data")
    @Expose
    private List<DeviceInfo> data = null;

    public List<DeviceInfo> getData() {
        return data;
    }
}
