/*
 * Callers build a trip creation request through setters before Gson serializes it. Boxed types let
 * each field tell "never set" apart from a zero or false value. Destination and geofences come
 * from TripDestination and TripGeofence, and each of those turns a LatLng into a longitude-first
 * point.
 */
package com.evtetro.sdk.intouch.trips.vo.triprequest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * JSON body of a trip creation; fields left unset stay null and are not sent. The keys are those
 * a trip is read back with.
 */
@Keep
public class CreateTrip {

    /**
     * Boxed, so once setDeviceId is called, even a device id of 0 is sent.
     */
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    @SerializedName("name")
    @Expose
    private String tripName;
    @SerializedName("closureType")
    @Expose
    private Integer closureType;
    @SerializedName("forceClose")
    @Expose
    private Boolean forceClose;
    @SerializedName("scheduledEndTime")
    @Expose
    private Long scheduledEndTime;
    @SerializedName("metadata")
    @Expose
    private Map<String, String> metadata;
    @SerializedName("destination")
    @Expose
    private TripDestination destination;
    @SerializedName("geofences")
    @Expose
    private List<TripGeofence> geofences;

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setClosureType(int closureType) {
        this.closureType = closureType;
    }

    public void setForceClose(boolean forceClose) {
        this.forceClose = forceClose;
    }

    public void setScheduledEndTime(long scheduledEndTime) {
        this.scheduledEndTime = scheduledEndTime;
    }

    /**
     * The map is stored as given. Entries the caller adds to it before serialization still end up
     * in the body.
     */
    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setDestination(TripDestination destination) {
        this.destination = destination;
    }

    public void setGeofences(List<TripGeofence> geofences) {
        this.geofences = geofences;
    }
}
