/*
 * Holds the id Gson reads from the create reply's "id" key; getId returns null when the reply has
 * no such key.
 */
package com.evtetro.sdk.intouch.geofence.vo.creategeofence;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a created geofence: its id.
 */
@Keep
public class CreateGeoFenceResponse {

    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
