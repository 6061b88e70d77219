/*
 * Gson fills the list from the reply's data array; data stays null when the reply has no data
 * field.
 */
package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the device list reply.
 */
@Keep
public class DevicesResponse {

    @SerializedName("data")
    @Expose
    private List<Device> data = null;

    public List<Device> getData() {
        return data;
    }
}
