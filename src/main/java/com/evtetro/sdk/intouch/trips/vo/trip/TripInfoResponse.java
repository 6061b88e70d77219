package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

import java.util.List;

/**
 * Wrapper for a response whose data key holds a list of TripInfo; data stays null, not empty, when
 * absent.
 */
@Keep
public class TripInfoResponse {

    @c_2("data")
    @a_2
    private List<TripInfo> data = null;

    public List<TripInfo> getData() {
        return data;
    }

    public void setData(List<TripInfo> data) {
        this.data = data;
    }

}
