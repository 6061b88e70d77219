/*
 * Wraps the list of TripInfo records that Gson reads from the data key; getData() returns null if
 * that key is absent, and otherwise the stored list itself.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TripInfoResponse {

    @SerializedName("data")
    @Expose
    private List<TripInfo> data = null;

    public List<TripInfo> getData() {
        return data;
    }

    public void setData(List<TripInfo> data) {
        this.data = data;
    }

}
