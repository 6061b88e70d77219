/*
 * Wraps the JSON array under "data" as a list of Drive objects; the list is null, not empty, when
 * the key is absent.
 */
package com.evtetro.sdk.intouch.locations.drive.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class IntouchDriveResponse {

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
