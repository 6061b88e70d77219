package com.evtetro.sdk.intouch.devices.hardwareinfo;

import androidx.annotation.Keep;

import serialization.Exposed;
import serialization.FieldName;

import java.util.List;

/**
 * Wrapper for the "data" array of a hardware listing. data is null, not empty, when the key is
 * missing.
 */
@Keep
public class HardwareInfoRespose {
    @FieldName("data")
    @Exposed
    private List<HardwareInfo> data = null;

    public List<HardwareInfo> getData() {
        return data;
    }

    public void setData(List<HardwareInfo> data) {
        this.data = data;
    }
}
