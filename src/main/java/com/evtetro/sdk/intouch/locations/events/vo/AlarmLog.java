/*
 * One alarm entry as read by Gson, combining where it happened (address, latitude, longitude),
 * when (timestamp), a numeric type, data and limit values, and three status pairs for email, IVR
 * and mobile, each an Integer code beside a text form. Getters and setters pass every value
 * through unchanged, and nothing here keeps a code and its text in step.
 */
package com.evtetro.sdk.intouch.locations.events.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AlarmLog {
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * This field holds a single Integer, separate from the "data" wrappers in the response
     * classes, which hold whole payloads.
     */
    @SerializedName("data")
    @Expose
    private Integer data;
    @SerializedName("emailStatus")
    @Expose
    private Integer emailStatus;
    @SerializedName("emailStatusStr")
    @Expose
    private String emailStatusStr;
    @SerializedName("ivrStatus")
    @Expose
    private Integer ivrStatus;
    /**
     * The JSON key is "ivrStatusString", not the "Str" suffix used by the email and mobile pairs,
     * so renaming it to match them would change what Gson reads.
     */
    @SerializedName("ivrStatusString")
    @Expose
    private String ivrStatusString;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("mobileStatus")
    @Expose
    private Integer mobileStatus;
    @SerializedName("mobileStatusStr")
    @Expose
    private String mobileStatusStr;
    /**
     * Integer here, while the other timestamps in these packages are Long; if the JSON number does
     * not fit in an int, Gson fails the whole parse with an exception rather than truncating it.
     */
    @SerializedName("timestamp")
    @Expose
    private Integer timestamp;
    /**
     * Kept as a raw Integer code; the class holds no mapping from code to meaning.
     */
    @SerializedName("type")
    @Expose
    private Integer type;

    public String getAddress() {
        return address;
    }

    public Integer getData() {
        return data;
    }

    public Integer getEmailStatus() {
        return emailStatus;
    }

    public String getEmailStatusStr() {
        return emailStatusStr;
    }

    public Integer getIvrStatus() {
        return ivrStatus;
    }

    public String getIvrStatusString() {
        return ivrStatusString;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLimit() {
        return limit;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    public String getMobileStatusStr() {
        return mobileStatusStr;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public Integer getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public void setEmailStatus(Integer emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setEmailStatusStr(String emailStatusStr) {
        this.emailStatusStr = emailStatusStr;
    }

    public void setIvrStatus(Integer ivrStatus) {
        this.ivrStatus = ivrStatus;
    }

    public void setIvrStatusString(String ivrStatusString) {
        this.ivrStatusString = ivrStatusString;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public void setMobileStatusStr(String mobileStatusStr) {
        this.mobileStatusStr = mobileStatusStr;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
