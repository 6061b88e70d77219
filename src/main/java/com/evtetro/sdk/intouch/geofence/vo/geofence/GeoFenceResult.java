/*
 * Mutable holder for one geofence record as Gson reads it from JSON: each key named in
 * @SerializedName fills the matching private field, and the getters and setters expose the fields
 * unchanged. Every field is a boxed type, so a key missing from the JSON leaves its field null
 * instead of zero, and callers must check before unboxing.
 */
package com.evtetro.sdk.intouch.geofence.vo.geofence;

import androidx.annotation.Keep;
import androidx.room.TypeConverters;

import com.evtetro.sdk.intouch.common.Geometry;
import com.evtetro.sdk.intouch.geofence.vo.GeometryConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GeoFenceResult {

    @SerializedName("buffer")
    @Expose
    private Double buffer;
    @SerializedName("creationTime")
    @Expose
    private Long creationTime;
    @SerializedName("geometry")
    @Expose
    @TypeConverters(GeometryConverter.class)
    private Geometry geometry;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updationTime")
    @Expose
    private Long updationTime;

    public Double getBuffer() {
        return buffer;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Long getUpdationTime() {
        return updationTime;
    }

    public void setBuffer(Double buffer) {
        this.buffer = buffer;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdationTime(Long updationTime) {
        this.updationTime = updationTime;
    }
}
