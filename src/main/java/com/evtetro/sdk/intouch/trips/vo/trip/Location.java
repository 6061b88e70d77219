/*
 * Holds one position report as Gson maps it from JSON. Latitude and longitude are separate Doubles
 * rather than the Geometry object the endpoint classes use, and the accessors only get or set
 * fields. Any key missing from the JSON leaves its field null.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Location {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gprsTime")
    @Expose
    private Long gprsTime;
    @SerializedName("gpsTime")
    @Expose
    private Long gpsTime;
    /**
     * A position without coordinates still parses without error, so callers must check both
     * latitude and longitude for null before unboxing them.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getAddress() {
        return address;
    }

    public Long getGprsTime() {
        return gprsTime;
    }

    public Long getGpsTime() {
        return gpsTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGprsTime(Long gprsTime) {
        this.gprsTime = gprsTime;
    }

    public void setGpsTime(Long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
