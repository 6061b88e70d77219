package com.evtetro.sdk.intouch.geofence.vo.activity;

import androidx.annotation.Keep;

import serialization.Exposed;
import serialization.FieldName;

import java.util.List;

/**
 * Wrapper for the "data" array of geofence activity. data is null, not empty, when the key is
 * absent.
 */
@Keep
public class GeoFenceActivityResponse {
    @FieldName("data")
    @Exposed
    private List<GeoFenceActivity> data = null;

    public List<GeoFenceActivity> getData() {
        return data;
    }

    public void setData(List<GeoFenceActivity> data) {
        this.data = data;
    }
}
