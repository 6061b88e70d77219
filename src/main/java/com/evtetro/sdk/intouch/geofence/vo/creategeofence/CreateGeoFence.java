/*
 * Request body holding a name, a Geometry and a buffer, all set once through the constructor and
 * written to JSON by Gson under the serialized names; with no getters or setters, only Gson's
 * reflection reads the fields.
 */
package com.evtetro.sdk.intouch.geofence.vo.creategeofence;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreateGeoFence {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("geometry" )
    @Expose
    private Geometry geometry;

    @SerializedName("buffer")
    @Expose
    private Double buffer;

    public CreateGeoFence(String name, Geometry geometry, Double buffer) {
        this.name = name;
        this.geometry = geometry;
        this.buffer = buffer;
    }
}
