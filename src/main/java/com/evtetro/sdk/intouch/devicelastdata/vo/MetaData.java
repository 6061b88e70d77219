/*
 * Holds the nested meta_data object of a DeviceLastData record: two text values read by Gson. The
 * snake_case key vehicle_type maps to vehicleType, and either field is null when its key is
 * absent.
 */
package com.evtetro.sdk.intouch.devicelastdata.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaData {

    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;

    public String getGender() {
        return gender;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
