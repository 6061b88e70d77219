/*
 * Holds the nested processFlags object. Its history flag is parsed separately from the top-level
 * history field of DeviceLastData.
 */
package com.evtetro.sdk.intouch.devicelastdata.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessFlags {

    @SerializedName("history")
    @Expose
    private Boolean history;

    public Boolean getHistory() {
        return history;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }

}
