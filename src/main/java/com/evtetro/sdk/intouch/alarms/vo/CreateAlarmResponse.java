package com.evtetro.sdk.intouch.alarms.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a created alarm: the id its later update or delete takes.
 */
@Keep
public class CreateAlarmResponse {

    /**
     * Boxed Long, so an absent id reads as null, not zero.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
