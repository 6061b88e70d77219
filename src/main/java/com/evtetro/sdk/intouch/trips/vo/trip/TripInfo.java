package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

import java.util.List;

/**
 * Detailed view of a trip: Trip's fields plus location, polyline points and position events.
 * Collection fields default to null, not empty.
 */
@Keep
public class TripInfo {

    @c_2("closureType")
    @a_2
    private Integer closureType;
    @c_2("destination")
    @a_2
    private Destination destination;
    /**
     * Integer here, while Trip uses Long for the same key; an id above 2147483647 cannot be held
     * in this field.
     */
    @c_2("deviceId")
    @a_2
    private Integer deviceId;
    @c_2("forceClose")
    @a_2
    private Boolean forceClose;
    /**
     * Also null by default, the same as in Trip.
     */
    @c_2("geofences")
    @a_2
    private List<Geofence> geofences = null;
    @c_2("links")
    @a_2
    private Links links;
    @c_2("location")
    @a_2
    private Location location;
    @c_2("name")
    @a_2
    private String name;
    /**
     * Plural name but a single PolylinePoint, not a list.
     */
    @c_2("polylinePoints")
    @a_2
    private PolylinePoint polylinePoints;
    /**
     * Starts as null; callers must null-check before iterating, since an absent key leaves no
     * empty list behind.
     */
    @c_2("positionEvents")
    @a_2
    private List<PositionEvent> positionEvents = null;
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

    public Integer getDeviceId() {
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

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public PolylinePoint getPolylinePoints() {
        return polylinePoints;
    }

    public List<PositionEvent> getPositionEvents() {
        return positionEvents;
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

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setForceClose(Boolean forceClose) {
        this.forceClose = forceClose;
    }

    public void setGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolylinePoints(PolylinePoint polylinePoints) {
        this.polylinePoints = polylinePoints;
    }

    /**
     * Lists are stored as passed, not copied.
     */
    public void setPositionEvents(List<PositionEvent> positionEvents) {
        this.positionEvents = positionEvents;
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
