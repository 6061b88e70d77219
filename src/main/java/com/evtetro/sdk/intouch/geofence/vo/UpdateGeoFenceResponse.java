package com.evtetro.sdk.intouch.geofence.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a geofence update: the id of the geofence changed.
 */
@Keep
public class UpdateGeoFenceResponse {

    /**
     * Boxed Long, so an absent id reads as null, not zero.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
