package com.synemex.phlebo.model.auth.login

import i1.c_2

data class User(
    @c_2("addressline1")
    val addressline1: String,
    @c_2("addressline2")
    val addressline2: String,
    @c_2("addressline3")
    val addressline3: String,
    @c_2("aggRating")
    val aggRating: String,
    @c_2("aggReview")
    val aggReview: String,
    @c_2("city")
    val city: String,
    @c_2("createdAt")
    val createdAt: String,
    @c_2("dob")
    val dob: String,
    @c_2("ecg")
    val ecg: Int,
    @c_2("email")
    val email: String,
    @c_2("empCode")
    val empCode: String,
    @c_2("gender")
    val gender: String,
    @c_2("HA")
    val hA: Any,
    @c_2("IsActive")
    val isActive: String,
    @c_2("IsAvailable")
    val isAvailable: String,
    @c_2("microMarketName")
    val microMarketName: Any,
    @c_2("name")
    val name: String,
    @c_2("PhleboAttendance")
    val phleboAttendance: Any,
    @c_2("phleboId")
    val phleboId: Int,
    @c_2("phonenumber1")
    val phonenumber1: String,
    @c_2("phonenumber2")
    val phonenumber2: String,
    @c_2("pincode")
    val pincode: String,
    @c_2("serviceablePincodes")
    val serviceablePincodes: String,
    @c_2("shiftEndTime")
    val shiftEndTime: String,
    @c_2("shiftStartTime")
    val shiftStartTime: String,
    @c_2("state")
    val state: String,
    @c_2("testPhlebo")
    val testPhlebo: Int,
    @c_2("updatedAt")
    val updatedAt: String,
    @c_2("userCamefrom")
    val userCamefrom: Any,
    @c_2("waPhonenumber2")
    val waPhonenumber2: String
)
