/*
 * Wraps the single object under "data" as one LocationEvent, not a list as in the drive and
 * geofence responses; it is null when the key is absent.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class LocationEventsResponse {
    @SerializedName("data")
    @Expose
    private LocationEvent data;

    public LocationEvent getData() {
        return data;
    }

    public void setData(LocationEvent data) {
        this.data = data;
    }
}
