package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

/**
 * A reported position inside TripInfo; all fields are boxed, so a position without coordinates
 * reads back as null latitude and longitude, not 0.0.
 */
@Keep
public class Location {

    @c_2("address")
    @a_2
    private String address;
    /**
     * Two separate timestamps are kept, gprsTime and gpsTime, and nothing here ties one to the
     * other or orders them.
     */
    @c_2("gprsTime")
    @a_2
    private Long gprsTime;
    @c_2("gpsTime")
    @a_2
    private Long gpsTime;
    @c_2("latitude")
    @a_2
    private Double latitude;
    @c_2("longitude")
    @a_2
    private Double longitude;
    @c_2("status")
    @a_2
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
