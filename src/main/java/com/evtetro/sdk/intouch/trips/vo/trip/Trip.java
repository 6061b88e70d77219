package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

import java.util.List;

/**
 * One trip record; unlike TripInfo it has no location, polyline or position events, and deviceId
 * is Long rather than Integer.
 */
@Keep
public class Trip {

    @c_2("closureType")
    @a_2
    private Integer closureType;
    @c_2("destination")
    @a_2
    private Destination destination;
    /**
     * Long here and Integer in TripInfo; passing an id between the two needs an explicit
     * conversion and can overflow going to Integer.
     */
    @c_2("deviceId")
    @a_2
    private Long deviceId;
    /**
     * Boxed Boolean; a null value throws if unboxed in a condition.
     */
    @c_2("forceClose")
    @a_2
    private Boolean forceClose;
    /**
     * Initialised to null, not an empty list, so a trip whose payload lacks geofences returns null
     * from getGeofences.
     */
    @c_2("geofences")
    @a_2
    private List<Geofence> geofences = null;
    @c_2("links")
    @a_2
    private Links links;
    @c_2("name")
    @a_2
    private String name;
    @c_2("start")
    @a_2
    private Start start;
    @c_2("status")
    @a_2
    private Integer status;
    @c_2("summary")
    @a_2
    private Summary summary;
    @c_2("tripId")
    @a_2
    private String tripId;

    public Integer getClosureType() {
        return closureType;
    }

    public Destination getDestination() {
        return destination;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Boolean getForceClose() {
        return forceClose;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public Links getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public Start getStart() {
        return start;
    }

    public Integer getStatus() {
        return status;
    }

    public Summary getSummary() {
        return summary;
    }

    public String getTripId() {
        return tripId;
    }

    public void setClosureType(Integer closureType) {
        this.closureType = closureType;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setForceClose(Boolean forceClose) {
        this.forceClose = forceClose;
    }

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * this object.
     */
    public void setGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

}
