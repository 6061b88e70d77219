package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import i1.a_2;
import i1.c_2;

/**
 * Same fields and serialized keys as Destination, kept as a separate class, so a change to one is
 * not picked up by the other.
 */
@Keep
public class Geofence {

    @c_2("address")
    @a_2
    private String address;
    @c_2("arrivalTime")
    @a_2
    private Long arrivalTime;
    @c_2("departureTime")
    @a_2
    private Long departureTime;
    @c_2("distance")
    @a_2
    private Integer distance;
    /**
     * Geometry is shared with Destination and Start; its shape comes from the common package.
     */
    @c_2("geometry")
    @a_2
    private Geometry geometry;
    /**
     * Object-typed; the concrete type depends on what the payload carries.
     */
    @c_2("metadata")
    @a_2
    private Object metadata;
    @c_2("plannedTime")
    @a_2
    private Long plannedTime;
    @c_2("pointName")
    @a_2
    private String pointName;
    /**
     * Radius and distance are boxed Integer; a missing key leaves null, and unboxing it throws
     * NullPointerException.
     */
    @c_2("radius")
    @a_2
    private Integer radius;
    @c_2("time")
    @a_2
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
