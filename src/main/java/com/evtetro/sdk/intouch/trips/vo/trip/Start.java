package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as Destination, but the time fields are Integer rather than Long, so a payload value
 * above Integer.MAX_VALUE (2147483647) cannot be held in them.
 */
@Keep
public class Start {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Integer here versus Long in Destination and Geofence; code comparing start and end times
     * must widen these first.
     */
    @SerializedName("arrivalTime")
    @Expose
    private Integer arrivalTime;
    @SerializedName("departureTime")
    @Expose
    private Integer departureTime;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    /**
     * Object-typed; the caller decides how to interpret it.
     */
    @SerializedName("metadata")
    @Expose
    private Object metadata;
    @SerializedName("plannedTime")
    @Expose
    private Integer plannedTime;
    @SerializedName("pointName")
    @Expose
    private String pointName;
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("time")
    @Expose
    private Integer time;

    public String getAddress() {
        return address;
    }

    public Integer getArrivalTime() {
        return arrivalTime;
    }

    public Integer getDepartureTime() {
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

    public Integer getPlannedTime() {
        return plannedTime;
    }

    public String getPointName() {
        return pointName;
    }

    public Integer getRadius() {
        return radius;
    }

    public Integer getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(Integer arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartureTime(Integer departureTime) {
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

    public void setPlannedTime(Integer plannedTime) {
        this.plannedTime = plannedTime;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
