/*
 * Describes a user record as Gson reads it from JSON, each property tied by @SerializedName to its
 * exact key, including capitalised ones such as HA, IsActive and PhleboAttendance. Addresses,
 * phone numbers, pincodes, shift times, timestamps and the IsActive and IsAvailable flags all
 * arrive as strings.
 */
package com.synemex.phlebo.model.auth.login

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so a key missing from the JSON leaves a
 * String property null despite its non-null type and an Int property at zero. The four Any
 * properties take whatever JSON value arrives; a nested object becomes a map and a number becomes
 * a Double.
 */
data class User(
    @SerializedName("addressline1")
    val addressline1: String,
    @SerializedName("addressline2")
    val addressline2: String,
    @SerializedName("addressline3")
    val addressline3: String,
    @SerializedName("aggRating")
    val aggRating: String,
    @SerializedName("aggReview")
    val aggReview: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("ecg")
    val ecg: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("empCode")
    val empCode: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("HA")
    val hA: Any,
    @SerializedName("IsActive")
    val isActive: String,
    @SerializedName("IsAvailable")
    val isAvailable: String,
    @SerializedName("microMarketName")
    val microMarketName: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("PhleboAttendance")
    val phleboAttendance: Any,
    @SerializedName("phleboId")
    val phleboId: Int,
    @SerializedName("phonenumber1")
    val phonenumber1: String,
    @SerializedName("phonenumber2")
    val phonenumber2: String,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("serviceablePincodes")
    val serviceablePincodes: String,
    @SerializedName("shiftEndTime")
    val shiftEndTime: String,
    @SerializedName("shiftStartTime")
    val shiftStartTime: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("testPhlebo")
    val testPhlebo: Int,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("userCamefrom")
    val userCamefrom: Any,
    @SerializedName("waPhonenumber2")
    val waPhonenumber2: String
)
