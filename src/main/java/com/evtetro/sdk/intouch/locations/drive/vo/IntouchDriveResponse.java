package com.evtetro.sdk.intouch.locations.drive.vo;

import androidx.annotation.Keep;

import i1.Expose;
import i1.SerializedName;

import java.util.List;

/**
 * Wrapper for the drive list response.
 */
@Keep
public class IntouchDriveResponse {

    /**
     * Null when "data" is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Drive> data = null;

    public List<Drive> getData() {
        return data;
    }

    public void setData(List<Drive> data) {
        this.data = data;
    }
}
