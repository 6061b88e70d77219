package com.evtetro.sdk.tracking.callbacks;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.InTouchConnectionObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

/**
 * Implementation-side counterpart of ISdkManager. The observer methods here are named
 * addDeviceStateChangeObserver and removeDeviceStateChangeObserver, not Listener, and the
 * notification parameters differ, so the two interfaces are not interchangeable.
 */
@Keep
public interface ISdkManagerImpl {

    /**
     * Method to stop InTouch service that tracks and sends location at regular interval to the server.
     */
    void stopTracking();

    /**
     * Method to start InTouch service that tracks and sends location at regular interval to the server.
     */
    void startTracking();

    /**
     * Method that initializes the Tracking service to start sending location data to the server at regular interval.
     * first checks if initialize has been called or not.
     */
    void initTracking();

    /**
     * Method initializing trackingSDK with provided key and unique Id
     *
     * @param apikey            give Api Key
     * @param clientId          provide uniqueId shared with customer
     * @param secretKey         provide secret shared with customer
     * @param deviceName
     * @param deviceRegisterListner RegisterDevice listner return device response and error
     */
    void initialize(String apikey, @NonNull String clientId, @NonNull String secretKey, String deviceName,IAuthListener deviceRegisterListner);

    /**
     * Method for knowing if InTouch is already running ot not.
     *
     * @return boolean true if service is in running state else false
     */
    boolean isRunning();

    /**
     * Method initializing trackingSDK with provide device response data
     *
     * @param deviceResponse specifies connected device response data
     */
    void initTracking(DeviceResponse deviceResponse);

    /**
     * Method to add callback for location changed
     *
     * @param locationStateChangeListener responsible for location status at particular interval.
     */
    void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationStateChangeListener);

    /**
     * Method to remove callback for location changed
     *
     * @param locationStateChangeListener responsible for location status at particular interval.
     */
    void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationStateChangeListener);


    /**
     * Method to add callback for connection state changed
     *
     * @param connectionStateChangeListener responsible for notifying connected or disconnected status of InTouch SDK with service
     *                                      in particular interval.
     */
    void addInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener connectionStateChangeListener);

    /**
     * Method to remove callback for connection state changed
     *
     * @param connectionStateChangeListener responsible for notifying connected or disconnected status of InTouch SDK with service
     *                                      in particular interval.
     */
    void removeInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener connectionStateChangeListener);

    /**
     * Method to add callback for tracking state changed
     *
     * @param trackingStateChangeListener responsible for notifying state of tracking.
     */
    void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener trackingStateChangeListener);

    /**
     * Method to remove callback for tracking state changed
     *
     * @param trackingStateChangeListener responsible for notifying state of tracking.
     */
    public void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener trackingStateChangeListener);

    /**
     * Method to add callback for device state changed
     *
     * @param deviceChangeStateListener responsible for notifying state of device tracking.
     */
    void addDeviceStateChangeObserver(DeviceStateChangeObserver.OnDeviceStateChangeListener deviceChangeStateListener);

    /**
     * Returns the device id the tracker reports under.
     */
    String getDeviceId();

    /**
     * Method to remove callback for device state changed
     *
     * @param deviceChangeStateListener responsible for notifying state of device tracking.
     */
    void removeDeviceStateChangeObserver(DeviceStateChangeObserver.OnDeviceStateChangeListener deviceChangeStateListener);


    /**
     * Method that initializes setting up of notification icons and title fro notification
     *
     * @param smallIcon         small icon
     * @param largeIcon         large icon
     * @param title             Title of notification
     * @param notificationId    id of notification
     * @param channelName       name of notification channel
     * @param importance        importance of notification channel
     */
    void addNotificationIconsAndTitle(int smallIcon, int largeIcon, String title, String notificationId, String channelName, int importance);

    /**
     * Requests a single location fix in addition to the regular tracking interval.
     */
    void getOneTimeLocationUpdate();

    /**
     * Null is accepted and stored as given.
     */
    void setInDashParams(@Nullable IndashParams indashParams);

    /**
     * Returns the params last set through setInDashParams.
     */
    IndashParams getInDashParams();

    /**
     * Returns whatever was last given to setBleContent.
     */
    Object getBleContent();

    /**
     * Stores arbitrary content for later retrieval; null is accepted.
     */
    void setBleContent(@Nullable Object contents);

    /**
     * Supplies a location with its timestamp by hand; active says whether this manual location is
     * in effect.
     */
    void setManualLocation(long timeStamp, Location location, boolean active);
}
