package com.evtetro.sdk.intouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.intouch.callbacks.ICreateAlarmListener;
import com.evtetro.sdk.intouch.callbacks.ICreateGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.ICreateTripListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceListener;
import com.evtetro.sdk.intouch.callbacks.IDrivesListener;
import com.evtetro.sdk.intouch.callbacks.IGeoFenceActivityListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsLogsListener;
import com.evtetro.sdk.intouch.callbacks.IGetGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.IGetTripsListener;
import com.evtetro.sdk.intouch.callbacks.ILocationEventsListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.ITripInfoListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateAlarmListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateGeoFenceListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripGeofence;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.InTouchConnectionObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ILocationUpdate;

import app.tracking.TrackingManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class can be used for following things :
 * - Create, Update, Delete and Get GeoFences
 * - Create, Update, Delete and Get alarms.
 * - Create, Close and Get trips.
 * - Get devices list associated with application.
 * - Get latest updates of devices.
 * - Get locations and events of a device.
 */
public class InTouch {

    /**
     * Left unassigned, so it holds the int default 0; together with the values below the beacon
     * priorities run 0 (fast) to 3 (driving).
     */
    public static int BEACON_PRIORITY_FAST;
    public static int BEACON_PRIORITY_SLOW = 1;
    public static int BEACON_PRIORITY_OPTIMAL = 2;
    public static int BEACON_PRIORITY_DRIVING = 3;

    /**
     * Resolved once when the class loads; every public method goes through this factory and asks
     * it for the manager or API object it needs at call time.
     */
    private static final ApiFactory mManager = FactoryHolder.getFactory();
    /**
     * The context is stored in a static field, so whatever Context is passed to setContext stays
     * referenced for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Initializes the SDK with the given client credentials.
     */
    public static void initialize(String baseUrl, @NonNull String clientId, @NonNull String clientSecret, IAuthListener listener) {
        // Checked here before delegating, so an empty or null id or secret throws
        // ServicesException at once and init is never reached.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
        // This overload has no customer id and no region, so both go through as null.
        init(baseUrl, clientId, clientSecret, null, null, listener);
    }
    /**
     * Same credential rules as the other overloads; the region is passed as null and only the
     * customer id is forwarded.
     */
    public static void initialize(String baseUrl, @NonNull String clientId, @NonNull String clientSecret, String customerId, IAuthListener listener) {
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
        init(baseUrl, clientId, clientSecret, customerId, null, listener);
    }


    /**
     * Initializes the SDK with the given client credentials, region and customer id.
     */
    public static void initialize(String baseUrl, @NonNull String clientId, @NonNull String clientSecret, @Nullable String region, @Nullable String customerId, IAuthListener listener) {
        // The region and customer id may be null; only the client id and secret must be non-empty.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
        // The public signature takes region before customerId, but init takes customerId before
        // region; the arguments are swapped on purpose to match.
        init(baseUrl, clientId, clientSecret, customerId, region, listener);
    }

    /**
     * Shared by every initialize overload. Note the parameter order: customerId, then region.
     */
    private static void init(String baseUrl, String clientId, String clientSecret, String customerId,String region, IAuthListener listener) {
        // A second check with its own message; callers that reach init through the public
        // overloads have already passed the same test.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new ServicesException("You must provide valid client credentials");
        }
        // Uses whatever context setContext last stored; if it was never set, null is handed to the
        // factory.
        mManager.createInTouchManager(mContext).initialize(baseUrl, clientId, clientSecret,customerId,region, listener);
    }

    /**
     * Package-private, so only code in this package can set the context that every later call
     * uses.
     */
    static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Private and not called anywhere in this class; it passes an untyped object straight to the
     * manager.
     */
    private static void setBleContent(@Nullable Object content) {
        mManager.createInTouchManager(mContext).setBleContent(content);
    }

    public static boolean isRunning() {
        return mManager.createInTouchManager(mContext).isRunning();
    }

    public static void startTracking() {
        mManager.createInTouchManager(mContext).startTracking();
    }

    public static void stopTracking() {
        mManager.createInTouchManager(mContext).stopTracking();
    }

    public static void getCurrentLocation(ILocationUpdate locationUpdate) {
        mManager.createInTouchManager(mContext).getCurrentLocation(locationUpdate);
    }

    public static boolean isInitialized() {
        return mManager.createInTouchManager(mContext).isInitialized();
    }

    /**
     * Sends a null device name, so only the imei is given to the update.
     */
    public static void updateDeviceName(String imei, IUpdateDeviceListener listener) {
        mManager.createInTouchManager(mContext).updateDeviceName(imei, null, listener);
    }


    public static void updateDeviceName(String imei, String deviceName, IUpdateDeviceListener listener) {
        mManager.createInTouchManager(mContext).updateDeviceName(imei, deviceName, listener);
    }

    public static void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).addTrackingStateListener(mListener);
    }

    public static void addDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).addDeviceStateChangeListener(mListener);
    }

    public static void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).addLocationStateChangeListener(mListener);
    }

    public static void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).removeTrackingStateListener(mListener);
    }

    public static void removeDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).removeDeviceStateChangeListener(mListener);
    }

    public static void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener mListener) {
        mManager.createInTouchManager(mContext).removeLocationStateChangeListener(mListener);
    }

    /**
     * An instance method, while the rest of the API is static; it goes to TrackingManager directly
     * instead of through the factory.
     */
    private void addInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        TrackingManager.create(mContext).addInTouchConnectionObserver(listener);
    }

    private void removeInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        TrackingManager.create(mContext).removeInTouchConnectionObserver(listener);
    }

    /**
     * @param geoFenceId
     * @param onGeoFenceListener receives the result.
     *                           This api is used to share the geofence id and receive the info.
     */
    public static void getGeoFences(long geoFenceId, boolean ignoreGeometry, IGetGeoFenceListener onGeoFenceListener) {
        // Wraps the single id in a one-element array, so it follows the same path as the array
        // overload.
        getGeoFences(new Long[]{geoFenceId}, ignoreGeometry, onGeoFenceListener);
    }

    /**
     * @param geoFenceIds
     * @param onGeoFenceListener receives the result.
     *                           This api is used to share the geofence id array and receive the info.
     */
    public static void getGeoFences(Long[] geoFenceIds, boolean ignoreGeometry, IGetGeoFenceListener onGeoFenceListener) {
        // All geofence lookups end up here; a null array is what the overload without ids passes
        // to mean no id filter.
        mManager.createGeoFences(mContext).getGeoFences(geoFenceIds, ignoreGeometry, onGeoFenceListener);
    }

    /**
     * @param ignoreGeometry
     * @param onGeoFenceListener receives the result.
     *                           this api is used to get all geofences
     */
    public static void getGeoFences(boolean ignoreGeometry, IGetGeoFenceListener onGeoFenceListener) {
        // Passes null ids to the array overload, which asks for every geofence rather than a
        // subset.
        getGeoFences(null, ignoreGeometry, onGeoFenceListener);
    }

    /**
     * @param name        name you want to give to geofence
     * @param point       center point of circular geofence
     * @param radius      in meters.
     * @param l           returns geofence id and status
     *                    This method is used to create a circle geofence.
     */
    public static void createGeoFence(String name, GeoFencePoint point, double radius, ICreateGeoFenceListener l) {
        mManager.createGeoFences(mContext).createGeoFence(name, point, radius, l);
    }

    /**
     * @param name   name you want to give to geofence.
     * @param points polygon points in a list.
     * @param l      returns geofence id and status.
     *               This method is used to create a polygon geofence.
     */
    public static void createGeoFence(String name, List<GeoFencePoint> points, ICreateGeoFenceListener l) {
        mManager.createGeoFences(mContext).createGeoFence(name, points, l);
    }

    /**
     * @param id       geofence id.
     * @param name     any name.
     * @param centre   center point of the circular geofence.
     * @param radius   in meters.
     * @param listener status returns.
     *                 This method is used to update a circle geofence.
     */
    public static void updateGeoFence(long id, String name, GeoFencePoint centre, double radius, IUpdateGeoFenceListener listener) {
        mManager.createGeoFences(mContext).updateGeoFence(id, name, centre, radius, listener);
    }

    /**
     * @param id       geofence id.
     * @param name     any name.
     * @param points   polygon points.
     * @param listener status returns.
     *                 This method is used to update a polygon geofence.
     */
    public static void updateGeoFence(long id, String name, List<GeoFencePoint> points, IUpdateGeoFenceListener listener) {
        mManager.createGeoFences(mContext).updateGeoFence(id, name, points, listener);
    }

    /**
     * @param geoFenceId geofence id.
     * @param listener   status returns.
     */
    public static void deleteGeoFence(Long geoFenceId, IResultListener listener) {
        // Wraps one id in an array; a null id becomes an array holding one null element, not a
        // null array.
        deleteGeoFence(new Long[]{geoFenceId}, listener);
    }

    /**
     * @param geoFenceIds geofence ids.
     * @param listener    status returns.
     */
    public static void deleteGeoFence(Long[] geoFenceIds, IResultListener listener) {
        mManager.createGeoFences(mContext).deleteGeoFence(geoFenceIds, listener);
    }

    /**
     * This overload takes a centre point but no radius, unlike the circular overload above.
     */
    public static void createGeoFence(String name, GeoFencePoint centrePoint, ICreateGeoFenceListener listener) {
        mManager.createGeoFences(mContext).createGeoFence(name, centrePoint, listener);
    }

    /**
     * The matching update for the radius-less create overload.
     */
    public static void updateGeoFence(long id, String name, GeoFencePoint centrePoint, IUpdateGeoFenceListener listener) {
        mManager.createGeoFences(mContext).updateGeoFence(id, name, centrePoint, listener);
    }


    /**
     * @param name     through which Drive will be identified.
     * @param imei     imei of device for which Drive creation is intended.
     * @param label    data related to Drive in key-value format.
     * @param autoStop whether the Drive stops on its own.
     * @param listener result of this action.
     *                 This method is used to create a drive.
     */

    public static void createTrip(String name, long imei, @Nullable Map<String, String> label, boolean autoStop, @Nullable ICreateTripListener listener) {
        // The simplest create: no group id, no destination and no geofences are passed on.
        mManager.createTripsApi(mContext).createTrip(name, imei, label, autoStop, listener);
    }

    /**
     * @param name         through which Drive will be identified.
     * @param imei         imei of device for which Drive creation is intended.
     * @param groupId      group id of the Drive.
     * @param label        data related to Drive in key-value format.
     * @param destinations destination of the Drive.
     * @param geofences    geofences of the Drive in a list.
     * @param autoStop     whether the Drive stops on its own.
     * @param listener     method gives result of this action.
     *                     this method is used to create a drive with destinations and geofences.
     */
    public static void createTrip(String name, long imei, long groupId, @Nullable Map<String, String> label, @Nullable TripDestination destinations, @Nullable List<TripGeofence> geofences, boolean autoStop, @Nullable ICreateTripListener listener) {
        // The only create overload that takes a group id.
        mManager.createTripsApi(mContext).createTrip(name, imei, groupId, label, destinations, geofences, autoStop, listener);
    }

    /**
     * @param name         through which Drive will be identified.
     * @param imei         imei of device for which Drive creation is intended.
     * @param label        data related to Drive in key-value format.
     * @param destinations destination of the Drive.
     * @param geofences    geofences of the Drive in a list.
     * @param autoStop     whether the Drive stops on its own.
     * @param listener     method gives result of this action.
     *                     this method is used to create a drive with destinations and geofences and group id is not needed.
     */
    public static void createTrip(String name, long imei, @Nullable Map<String, String> label, @Nullable TripDestination destinations, @Nullable List<TripGeofence> geofences, boolean autoStop, @Nullable ICreateTripListener listener) {
        // Like the overload above but with no group id argument.
        mManager.createTripsApi(mContext).createTrip(name, imei, label, destinations, geofences, autoStop, listener);
    }

    /**
     * @param tripId   id of the drive.
     * @param listener result of this action.
     *                 this method is used to close the drive manually.
     */
    public static void closeTrip(String tripId, IResultListener listener) {
        mManager.createTripsApi(mContext).closeTrip(tripId, listener);
    }

    /**
     * @param tripId   id of the drive.
     * @param listener returns success or failure of the api hit.
     *                 This method gives info of the drive with the given id.
     */
    public static void getTripInfo(String tripId, ITripInfoListener listener) {
        mManager.createTripsApi(mContext).getTripInfo(tripId, listener);
    }

    /**
     * The three flags are passed on unchanged; the short getTripInfo overload leaves them to the
     * trips API.
     */
    public static void getTripInfo(String tripId, boolean includeEvent, boolean includeDeviceLocation, boolean includePolyline, ITripInfoListener listener) {
        mManager.createTripsApi(mContext).getTripInfo(tripId, includeEvent, includeDeviceLocation, includePolyline, listener);
    }

    /**
     * @param listener returns success or failure of the api hit.
     *                 This method returns the details of the drives.
     */
    public static void getTrips(IGetTripsListener listener) {
        mManager.createTripsApi(mContext).getTrips(listener);
    }

    /**
     * @param level      (page level from which you want data)
     * @param count      (count of items on each page)
     * @param startTime  (starting unix time to get data)
     * @param endTime    (end unix time to get data)
     * @param listener   returns success or failure of the api hit.
     *                   This method returns the details of all the drives called between start time and end time.
     */
    public static void getTrips(int level, int count, long startTime, long endTime, IGetTripsListener listener) {
        // Paged query: level chooses the page and count sets its size, restricted to the start and
        // end times in unix time.
        mManager.createTripsApi(mContext).getTrips(level, count, startTime, endTime, listener);
    }

    /**
     * @param imeis      imeis of different users for which data needs to be fetched.
     * @param level    (page level from which you want data)
     * @param count    (count of items on each page)
     * @param startTime  (starting unix time to get data)
     * @param endTime    (end unix time to get data)
     * @param listener returns success or failure of the api hit.
     *                 This method is used to get trips among parameter's values.
     */
    public static void getTrips(Long[] imeis, int level, int count, long startTime, long endTime, IGetTripsListener listener) {
        // Same paging as above, further narrowed to the given imeis.
        mManager.createTripsApi(mContext).getTrips(imeis, level, count, startTime, endTime, listener);
    }

    /**
     * @param imei      (imei of the device for which data needs to be fetched)
     * @param startTime (starting unix time to get data)
     * @param endTime   (end unix time to get data)
     * @param listener  (returns success or failure of the api hit.)
     *                  This method provides drive data of a device.
     */
    public static void getDrive(long imei, long startTime, long endTime, IDrivesListener listener) {
        // Goes to the InTouch API object, not the trips API used by the trip methods above.
        mManager.createInTouchApi(mContext).getDrive(imei, startTime, endTime, listener);
    }

    /**
     * @param imei      (imei of the device for which data needs to be fetched)
     * @param startTime (starting unix time to get data)
     * @param endTime   (end unix time to get data)
     * @param count     (count of items to fetch)
     * @param listener  (returns success or failure of the api hit.)
     *                  This method provides device locations and events between timings.
     */
    public static void getLocationsEvents(long imei, long startTime, long endTime, int count, ILocationEventsListener listener) {
        mManager.createInTouchApi(mContext).getLocationsEvents(imei, startTime, endTime, count, listener);
    }

    /**
     * This method basically provides devices information based on imeis passed.
     *
     * @param imeis    (imeis of devices for which data needs to be fetched)
     * @param listener (returns success or failure of the api hit.)
     */
    public static void getDevicesInfo(Long[] imeis, IDeviceInfoListener listener) {
        // Restricted to the given imeis; the overload without imeis asks for every device of the
        // user.
        mManager.createInTouchApi(mContext).getDevicesInfo(imeis, listener);
    }

    /**
     * This method basically provides devices information based on all user devices available.
     *
     * @param listener (returns success or failure of the api hit.)
     */
    public static void getDevicesInfo(IDeviceInfoListener listener) {
        mManager.createInTouchApi(mContext).getDevicesInfo(listener);
    }

    /**
     * This method provides device info details of requested devices.
     *
     * @param imeis        (imeis of devices for which data needs to be fetched)
     * @param info         (allow info only of device if (true))
     * @param status       (allow status only of device if (true))
     * @param customerId   (id used to fetch devices associated with a particular customerId)
     * @param listener     (returns success or failure of the api hit.)
     */
    public static void getDevices(Long[] imeis, boolean info, boolean status, Long customerId, IDeviceListener listener) {
        // The customerId is a boxed Long, so it may be null.
        mManager.createInTouchApi(mContext).getDevices(imeis, info, status, customerId, listener);
    }

    /**
     * This method provides details of devices.
     *
     * @param info         (allow info only of device if (true))
     * @param status       (allow status only of device if (true))
     * @param customerId   (id used to fetch devices associated with a particular customerId)
     * @param listener     (returns success or failure of the api hit.)
     */
    public static void getDevices(boolean info, boolean status, Long customerId, IDeviceListener listener) {
        mManager.createInTouchApi(mContext).getDevices(info, status, customerId, listener);
    }

    /**
     * This method provides details of a device.
     *
     * @param imei       (imei of device for which data needs to be fetched)
     * @param customerId (id used to fetch devices associated with a particular customerId)
     * @param listener   (returns success or failure of the api hit.)
     */
    public static void getDevice(Long imei, Long customerId, IDeviceListener listener) {
        // Single-device form that takes a boxed imei.
        mManager.createInTouchApi(mContext).getDevice(imei, customerId, listener);
    }


    /**
     * @param imeis      (imeis whose alarm configuration needs to be fetched)
     * @param alarmIds   (ids of the alarms whose configuration needs to be fetched)
     * @param alarmTypes (types of alarms whose configuration needs to be fetched)
     * @param listener   (returns success or failure of the api hit.)
     */
    public static void getAlarmConfigs(Long[] imeis, Long[] alarmIds, Integer[] alarmTypes, IGetAlarmsListener listener) {
        // Each filter array is passed through as given; null means that filter is not applied.
        mManager.createAlarms(mContext).getAlarmsConfig(alarmIds, imeis, alarmTypes, listener);
    }

    /**
     * @param listener (returns success or failure of the api hit.)
     */
    public static void getAlarmConfigs(IGetAlarmsListener listener) {
        // All three filters are null, which requests every alarm configuration.
        getAlarmConfigs(null, null, null, listener);
    }

    public static void addNotificationIconsAndTitle(int contentIcon, int smallIcon, String contentTitle, String contentText, String subText) {
        mManager.createInTouchManager(mContext).addNotificationIconsAndTitle(contentIcon, smallIcon, contentTitle, contentText, subText);
    }

    /**
     * Adds a severity value; ALARM_SEVERITY_NORMAL and ALARM_SEVERITY_HIGH in InTouchConstants are
     * the values defined for it.
     */
    public static void addNotificationIconsAndTitle(int contentIcon, int smallIcon, String contentTitle, String contentText, String subText, int severity) {
        mManager.createInTouchManager(mContext).addNotificationIconsAndTitle(contentIcon, smallIcon, contentTitle, contentText, subText, severity);
    }

    public static void addNotificationIconsAndTitle(int contentIcon, int smallIcon, String contentTitle, String contentText) {
        mManager.createInTouchManager(mContext).addNotificationIconsAndTitle(contentIcon, smallIcon, contentTitle, contentText);
    }


    /**
     * @param alarmId  (ruleId of alarm)
     * @param listener (returns success or failure of the api hit.)
     */
    public static void deleteAlarm(Long alarmId, IResultListener listener) {
        // Wraps the id in a one-element array and shares the batch delete path.
        deleteAlarm(new Long[]{alarmId}, listener);
    }


    /**
     * @param ruleIds  (ruleIds of alarm)
     * @param listener (returns success or failure of the api hit.)
     */
    public static void deleteAlarm(Long[] ruleIds, IResultListener listener) {
        mManager.createAlarms(mContext).deleteAlarm(ruleIds, listener);
    }

    /**
     * The alarm is described by raw string key and value pairs, which go through unchecked here.
     */
    public static void createAlarm(HashMap<String, String> hashMap, ICreateAlarmListener listener) {
        mManager.createAlarms(mContext).createAlarm(hashMap, listener);
    }

    public static void updateAlarm(Long ruleId, HashMap<String, String> hashMap, IUpdateAlarmListener listener) {
        mManager.createAlarms(mContext).updateAlarm(ruleId, hashMap, listener);
    }


    /**
     * @param imeis      (imeis of devices for which alarms needs to be fetched)
     * @param alarmTypes (types of alarms to be fetched)
     * @param startTime  (start time from which alarms needs to be fetched, in unix)
     * @param endTime    (end time up to which alarms needs to be fetched, in unix)
     * @param listener   (returns success or failure of the api hit.)
     *                   This method is used to get alarms logs data.
     */
    public static void getAlarmsLogs(Long[] imeis, Integer[] alarmTypes, Long startTime, Long endTime, IGetAlarmsLogsListener listener) {
        // The public order is imeis, types, start, end; the alarms API takes start and end first,
        // so the order changes on purpose here.
        mManager.createAlarms(mContext).getAlarmsLogs(startTime, endTime, imeis, alarmTypes, listener);
    }

    /**
     * @param startTime (start time from which alarms needs to be fetched, in unix)
     * @param endTime   (end time up to which alarms needs to be fetched, in unix)
     * @param listener  (returns success or failure of the api hit.)
     *                  This method is used to get alarms between passed parameters' values
     */
    public static void getAlarmsLogs(Long startTime, Long endTime, IGetAlarmsLogsListener listener) {
        // Null imeis and types, so it returns logs for every device and alarm type in the time
        // range.
        getAlarmsLogs(null, null, startTime, endTime, listener);
    }


    /**
     * @param geofenceIds (ids of the geofences)
     * @param imeis       (imeis of the devices)
     * @param fromTime    (start time, in unix)
     * @param toTime      (end time, in unix)
     * @param listener    (returns success or failure of the api hit.)
     *                    This method is used to get geofence activities with given parameter's value
     */
    public static void getGeoFenceActivity(Long[] geofenceIds, Long[] imeis, long fromTime, long toTime, IGeoFenceActivityListener listener) {
        // This overload also filters by device imeis.
        mManager.createGeoFences(mContext).getGeoFenceActivity(geofenceIds, imeis, fromTime, toTime, listener);
    }

    /**
     * No imei filter; only geofence ids and the time window are sent.
     */
    public static void getGeoFenceActivity(Long[] geofenceIds, long fromTime, long toTime, IGeoFenceActivityListener listener) {
        mManager.createGeoFences(mContext).getGeoFenceActivity(geofenceIds, fromTime, toTime, listener);
    }

}
