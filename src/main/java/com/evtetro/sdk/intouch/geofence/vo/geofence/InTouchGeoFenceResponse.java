/*
 * Wraps the JSON array under the "data" key as a list of GeoFenceResult; the list stays null when
 * the key is absent, so callers check for null before iterating.
 */
package com.evtetro.sdk.intouch.geofence.vo.geofence;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class InTouchGeoFenceResponse {

    @SerializedName("data")
    @Expose
    private List<GeoFenceResult> data = null;

    public List<GeoFenceResult> getData() {
        return data;
    }

    public void setData(List<GeoFenceResult> data) {
        this.data = data;
    }
}
