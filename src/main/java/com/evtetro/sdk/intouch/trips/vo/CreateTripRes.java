package com.evtetro.sdk.intouch.trips.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a created trip: its id.
 */
@Keep
public class CreateTripRes {

    /**
     * A string, unlike the numeric ids of other replies; null when absent.
     */
    @SerializedName("tripId")
    @Expose
    private String tripId;

    public String getTripId() {
        return tripId;
    }
}
