/*
 * Declares the SDK's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates; each method only builds a Call, which sends nothing until the caller runs execute or
 * enqueue. Methods are grouped by feature, and several share a path, differing only in the
 * parameters they send. Call<Void> methods discard any body, so callers judge success from the
 * status code alone. A Call runs once; a retry needs clone().
 */
package com.evtetro.sdk.intouch.api;

import com.evtetro.sdk.intouch.alarms.vo.CreateAlarmResponse;
import com.evtetro.sdk.intouch.alarms.vo.alarmconfig.InTouchAlarmResponse;
import com.evtetro.sdk.intouch.alarms.vo.alarmlogs.InTouchAlarmLogsResponse;
import com.evtetro.sdk.intouch.auth.AuthenticationResponse;
import com.evtetro.sdk.intouch.devicelastdata.vo.InTouchLastDeviceStateResponse;
import com.evtetro.sdk.intouch.devices.device.vo.DevicesResponse;
import com.evtetro.sdk.intouch.devices.deviceInfo.DeviceInfoResponse;
import com.evtetro.sdk.intouch.devices.hardwareinfo.HardwareInfoRespose;
import com.evtetro.sdk.intouch.geofence.vo.UpdateGeoFenceResponse;
import com.evtetro.sdk.intouch.geofence.vo.activity.GeoFenceActivityResponse;
import com.evtetro.sdk.intouch.geofence.vo.creategeofence.CreateGeoFenceResponse;
import com.evtetro.sdk.intouch.geofence.vo.geofence.InTouchGeoFenceResponse;
import com.evtetro.sdk.intouch.locations.drive.vo.IntouchDriveResponse;
import com.evtetro.sdk.intouch.locations.events.vo.LocationEventsResponse;
import com.evtetro.sdk.intouch.trips.vo.CreateTripRes;
import com.evtetro.sdk.intouch.trips.vo.trip.TripInfoResponse;
import com.evtetro.sdk.intouch.trips.vo.trip.TripsResponse;
import com.evtetro.sdk.intouch.trips.vo.triprequest.CreateTrip;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every endpoint is relative to the base URL of the client: the token path to the outpost API,
 * the others to the InTouch host (see EvtetroApiClient).
 */
public interface RetrofitApiServices {

    /**
     * Form-encoded: each map entry becomes a body field, and Retrofit throws
     * IllegalArgumentException on a null key or value, so callers must drop absent entries first.
     */
    @FormUrlEncoded
    @POST("security/oauth/token")
    Call<AuthenticationResponse> getOutPostToken(@FieldMap Map<String, String> params);

    /***************************** Devices************************************************/
    @GET("iot/api/devices/")
    Call<DevicesResponse> getDevices(@Query("id") String id, @Query("includeInActive") boolean includeInActive, @Query("ignoreBeacon") boolean ignoreBeacon, @Query("state") long state);

    /**
     * Same path as the fixed-argument overload, but every map entry is sent as a query parameter,
     * so callers can leave out filters they do not need.
     */
    @GET("iot/api/devices/")
    Call<DevicesResponse> getDevices(@QueryMap HashMap<String, String> params);

    /**
     * Omits id, so only the three flags are sent; includeInActive=true, ignoreBeacon=false,
     * state=0 becomes ?includeInActive=true&ignoreBeacon=false&state=0.
     */
    @GET("iot/api/devices/")
    Call<DevicesResponse> getAllDevices(@Query("includeInActive") boolean includeInActive, @Query("ignoreBeacon") boolean ignoreBeacon, @Query("state") long state);

    /**
     * Sends an id query; the no-argument variant below calls the same path without it.
     */
    @GET("iot/api/devices/hardwareinfo/")
    Call<HardwareInfoRespose> getDevicesHardwareInfo(@Query("id") String id);

    @GET("iot/api/devices/hardwareinfo/")
    Call<HardwareInfoRespose> getAllDevicesHardwareInfo();

    @GET("iot/api/devices/info/")
    Call<DeviceInfoResponse> getDevicesInfo(@Query("id") String id);

    @GET("iot/api/devices/info/")
    Call<DeviceInfoResponse> getAllDevicesInfo();
    /**************************** Locations ************************************************/

    @GET("iot/api/devices/drives/")
    Call<IntouchDriveResponse> getDrives(@Query("deviceId") long deviceId, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * deviceId is written into the path, so 42 gives iot/api/devices/42/events/, while the times
     * and skipPeriod go in the query.
     */
    @GET("iot/api/devices/{deviceId}/events/")
    Call<LocationEventsResponse> getLocationEvents(@Path("deviceId") long deviceId, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("skipPeriod") int skipPeriod);

    /****************************** Alarms *****************************************************/

    @GET("iot/api/alarms/")
    Call<InTouchAlarmResponse> getAlarmConfig(@QueryMap HashMap<String, String> params);

    /**
     * Alarm fields travel form-encoded in the body; the same path answers GET for reading
     * configurations.
     */
    @FormUrlEncoded
    @POST("iot/api/alarms/")
    Call<CreateAlarmResponse> createAlarm(@FieldMap HashMap<String, String> params);

    @GET("iot/api/alarms/")
    Call<InTouchAlarmResponse> getAllAlarmsConfig();

    /**
     * The id is placed in the path, URL-encoded by Retrofit, and no body is read back.
     */
    @DELETE("iot/api/alarms/{id}")
    Call<Void> deleteAlarm(@Path("id") String id);

    @GET("iot/api/alarms/alarmlogs/")
    Call<InTouchAlarmLogsResponse> getAlarmLogs(@QueryMap HashMap<String, String> params);

    /**
     * Updates use POST to the alarm's own path; the long id is written as its decimal text and the
     * reply body is ignored.
     */
    @FormUrlEncoded
    @POST("iot/api/alarms/{id}")
    Call<Void> updateAlarm(@Path("id") long id, @FieldMap HashMap<String, String> params);

    /**************************  Trips *************************************************************/
    @POST("iot/api/trips/")
    Call<CreateTripRes> createTrip(@Body CreateTrip request);

    /**
     * Closing a trip is a DELETE on the close subpath; the response body is discarded.
     */
    @DELETE("iot/api/trips/{id}/close")
    Call<Void> closeTrip(@Path("id") String id);

    @GET("iot/api/trips/")
    Call<TripsResponse> getTripList(@QueryMap Map<String, String> params);

    @GET("iot/api/trips/{id}")
    Call<TripInfoResponse> getTripInfo(@Path("id") String id ,@QueryMap Map<String, String> params);

    /**************************  Geofence *************************************************************/

    @FormUrlEncoded
    @POST("iot/api/geofences/")
    Call<CreateGeoFenceResponse> createGeoFence(@Field("name") String name,
                                                @Field("buffer") Double buffer,
                                                @Field("geometry") String geometry);

    /**
     * No filters here; getGeoFences below sends its map entries as query parameters on the same
     * path.
     */
    @GET("iot/api/geofences/")
    Call<InTouchGeoFenceResponse> getAllGeoFences();

    @GET("iot/api/geofences/")
    Call<InTouchGeoFenceResponse> getGeoFences(@QueryMap HashMap<String, String> params);

    @GET("iot/api/geofences/activities/")
    Call<GeoFenceActivityResponse> getGeoFenceActivity(@QueryMap HashMap<String, String> params);

    @DELETE("iot/api/geofences/{id}")
    Call<Void> deleteGeoFence(@Path("id") String id);

    /**
     * Map entries go in the body as form fields; the reply is parsed into UpdateGeoFenceResponse,
     * unlike updateAlarm, which discards it.
     */
    @FormUrlEncoded
    @POST("iot/api/geofences/{id}")
    Call<UpdateGeoFenceResponse> updateGeoFence(@Path("id") long id, @FieldMap HashMap<String, String> params);


    /**
     * Every map entry becomes a query parameter on the admin device-data path.
     */
    @GET("iot/api/admin/deviceData")
    Call<InTouchLastDeviceStateResponse> getDeviceLastData(@QueryMap HashMap<String, String> params);


    /**
     * trackingCode fills the path; the String body is encoded by whichever converter the client
     * installed, so its wire form depends on that converter.
     */
    @POST("httpListner/events/{trackingCode}")
    Call<Void> sendBeaconToInTouch(@Path("trackingCode") String trackingCode, @Body String name);

    /**
     * Uses the singular device path, separate from the devices reads above; map entries are sent
     * as form fields.
     */
    @FormUrlEncoded
    @POST("iot/api/device/")
    Call<DeviceResponse> createDevice(@FieldMap HashMap<String, String> params);
}
