/*
 * Carries one trip as an element of the data list in TripInfoResponse, with the same keys as Trip
 * plus location, polylinePoints and positionEvents, each parsed into its own class. TripInfo does
 * not extend Trip. Code that handles both must read the shared fields from each type separately,
 * and deviceId has a different type in each.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TripInfo {

    @SerializedName("closureType")
    @Expose
    private Integer closureType;
    @SerializedName("destination")
    @Expose
    private Destination destination;
    /**
     * An Integer, unlike the Long in Trip: a deviceId of 3000000000 fits a Trip, but here it makes
     * Gson throw a JsonSyntaxException and abandon the whole read.
     */
    @SerializedName("deviceId")
    @Expose
    private Integer deviceId;
    @SerializedName("forceClose")
    @Expose
    private Boolean forceClose;
    /**
     * As in Trip, this is null when the key is missing and an empty list when the JSON array is
     * empty.
     */
    @SerializedName("geofences")
    @Expose
    private List<Geofence> geofences = null;
    @SerializedName("links")
    @Expose
    private Links links;
    /**
     * A single Location object that stays null when its key is missing, so callers must not assume
     * a current position is present.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Holds one PolylinePoint despite the plural key, unlike positionEvents, which is a List.
     */
    @SerializedName("polylinePoints")
    @Expose
    private PolylinePoint polylinePoints;
    /**
     * Null when the key is absent and an empty list for an empty array; getPositionEvents()
     * returns this same list, so edits to it change the TripInfo.
     */
    @SerializedName("positionEvents")
    @Expose
    private List<PositionEvent> positionEvents = null;
    @SerializedName("start")
    @Expose
    private Start start;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("summary")
    @Expose
    private Summary summary;
    @SerializedName("tripId")
    @Expose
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
