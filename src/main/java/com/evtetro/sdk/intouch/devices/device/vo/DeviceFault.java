package com.evtetro.sdk.intouch.devices.device.vo;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

/**
 * Every field is boxed and starts null, so a fault with no closedOn in the payload returns null
 * from getClosedOn.
 */
@Keep
public class DeviceFault {

    @c_2("timestamp")
    @a_2
    private Long timestamp;
    @c_2("status")
    @a_2
    private Integer status;
    @c_2("closedOn")
    @a_2
    private Long closedOn;
    /**
     * code is text, not a number, so leading zeros or letters in it are kept as sent.
     */
    @c_2("code")
    @a_2
    private String code;

    public Long getClosedOn() {
        return closedOn;
    }

    public String getCode() {
        return code;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setClosedOn(Long closedOn) {
        this.closedOn = closedOn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
