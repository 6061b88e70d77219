/*
 * Describes the starting point of a trip as Gson reads it; Trip and TripInfo each hold one in
 * their start field next to a Destination. This class, Destination and Geofence share no parent
 * type, so a new key must be added to each of them separately for it to be read in all three
 * places.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys and types as Destination.
 */
@Keep
public class Start {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Because the time fields are Longs, a JSON number with a fraction such as 1.5 fails to parse,
     * while values beyond Integer's 2147483647 limit still fit.
     */
    @SerializedName("arrivalTime")
    @Expose
    private Long arrivalTime;
    @SerializedName("departureTime")
    @Expose
    private Long departureTime;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    /**
     * The runtime type of this Object depends on the incoming JSON, so code reading it must check
     * with instanceof before casting to a Map, List, String, Boolean or Double.
     */
    @SerializedName("metadata")
    @Expose
    private Object metadata;
    @SerializedName("plannedTime")
    @Expose
    private Long plannedTime;
    @SerializedName("pointName")
    @Expose
    private String pointName;
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("time")
    @Expose
    private Long time;

    public String getAddress() {
        return address;
    }

    public Long getArrivalTime() {
        return arrivalTime;
    }

    public Long getDepartureTime() {
        return departureTime;
    }

    public Integer getDistance() {
        return distance;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Object getMetadata() {
        return metadata;
    }

    public Long getPlannedTime() {
        return plannedTime;
    }

    public String getPointName() {
        return pointName;
    }

    public Integer getRadius() {
        return radius;
    }

    public Long getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(Long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartureTime(Long departureTime) {
        this.departureTime = departureTime;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public void setPlannedTime(Long plannedTime) {
        this.plannedTime = plannedTime;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
