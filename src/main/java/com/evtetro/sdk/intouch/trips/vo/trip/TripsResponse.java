/*
 * Gson fills the list from the reply's "data" key; if that key is absent, getData returns null,
 * not an empty list.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the trip list reply.
 */
@Keep
public class TripsResponse {

    @SerializedName("data")
    @Expose
    private List<Trip> data = null;

    public List<Trip> getData() {
        return data;
    }
}
