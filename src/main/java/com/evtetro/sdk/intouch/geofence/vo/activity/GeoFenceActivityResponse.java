/*
 * Gson wrapper whose single "data" key holds the list of GeoFenceActivity records returned in one
 * response.
 */
package com.evtetro.sdk.intouch.geofence.vo.activity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GeoFenceActivityResponse {
    /**
     * Null when the response lacks a "data" key, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<GeoFenceActivity> data = null;

    public List<GeoFenceActivity> getData() {
        return data;
    }

    public void setData(List<GeoFenceActivity> data) {
        this.data = data;
    }
}
