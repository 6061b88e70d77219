/*
 * Models one trip record as Gson deserializes it. Top-level keys map onto scalar fields, while
 * start, destination, summary, links and the geofences array are parsed into their own classes by
 * the same reflective mapping. The accessors hand back the stored references themselves, so
 * changing a returned list or nested object changes this Trip.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Trip {

    @SerializedName("closureType")
    @Expose
    private Integer closureType;
    @SerializedName("destination")
    @Expose
    private Destination destination;
    /**
     * A Long here but an Integer in TripInfo, so an id above 2147483647 parses into a Trip yet
     * fails when the same JSON is read as a TripInfo.
     */
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    /**
     * A Boolean rather than boolean, so an absent key gives null, and testing it directly in an if
     * statement unboxes it and throws NullPointerException.
     */
    @SerializedName("forceClose")
    @Expose
    private Boolean forceClose;
    /**
     * An absent key leaves this null, while an empty JSON array gives an empty list, so callers
     * must handle both.
     */
    @SerializedName("geofences")
    @Expose
    private List<Geofence> geofences = null;
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("name")
    @Expose
    private String name;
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
     * Stores the caller's list reference without copying it, so later edits to that list show
     * through getGeofences().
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
