package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import i1.a_2;
import i1.c_2;

/**
 * Same keys as Destination, but the time fields are Integer rather than Long, so a payload value
 * above Integer.MAX_VALUE (2147483647) cannot be held in them.
 */
@Keep
public class Start {

    @c_2("address")
    @a_2
    private String address;
    /**
     * Integer here versus Long in Destination and Geofence; code comparing start and end times
     * must widen these first.
     */
    @c_2("arrivalTime")
    @a_2
    private Integer arrivalTime;
    @c_2("departureTime")
    @a_2
    private Integer departureTime;
    @c_2("distance")
    @a_2
    private Integer distance;
    @c_2("geometry")
    @a_2
    private Geometry geometry;
    /**
     * Object-typed; the caller decides how to interpret it.
     */
    @c_2("metadata")
    @a_2
    private Object metadata;
    @c_2("plannedTime")
    @a_2
    private Integer plannedTime;
    @c_2("pointName")
    @a_2
    private String pointName;
    @c_2("radius")
    @a_2
    private Integer radius;
    @c_2("time")
    @a_2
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
