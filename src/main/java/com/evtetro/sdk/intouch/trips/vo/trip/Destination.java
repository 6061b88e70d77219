package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.common.Geometry;

import i1.a_2;
import i1.c_2;

/**
 * Holds one destination point of a trip; every field is a boxed type, so any key left out of the
 * payload stays null rather than zero, and callers must check before unboxing.
 */
@Keep
public class Destination {

    @c_2("address")
    @a_2
    private String address;
    /**
     * Arrival, departure, planned and plain time are Long here, while Start declares the same keys
     * as Integer; moving values between the two classes needs an explicit conversion.
     */
    @c_2("arrivalTime")
    @a_2
    private Long arrivalTime;
    @c_2("departureTime")
    @a_2
    private Long departureTime;
    @c_2("distance")
    @a_2
    private Integer distance;
    @c_2("geometry")
    @a_2
    private Geometry geometry;
    /**
     * Typed as Object, so its runtime shape depends on the payload and callers must check the type
     * before casting.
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
