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
 * Interface for controlling the tracking SDK.
 */

@Keep
public interface ISdkManager {

    /**
     * Method initializing trackingSDK with provided key and unique Id
     *
     * @param apikey    give Api Key
     * @param clientId  provide uniqueId shared with customer
     * @param secretKey provide secret shared with customer
     * @param deviceRegisterListner RegisterDevice listner return device response and error
     */
    void initialize(String apikey, @NonNull String clientId, @NonNull String secretKey, String deviceName,IAuthListener deviceRegisterListner);


    /**
     * Reports whether initialize has completed, which initTracking checks before starting.
     */
    boolean isInitialized();

    /**
     * Returns the device id the tracker reports under.
     */
    String getDeviceId();

    /**
     * Method that initializes the Tracking service to start sending location data to the server at regular interval.
     * first checks if initialize has been called or not.
     */
    void initTracking();

    /**
     * Method initializing trackingSDK with provide device response data
     *
     * @param deviceResponse specifies connected device response data
     */
    void initTracking(DeviceResponse deviceResponse);

    /**
     * Method to stop InTouch service that tracks and sends location at regular interval to the server.
     */
    void stopTracking();

    /**
     * Method to start InTouch service that tracks and sends location at regular interval to the server.
     */
    void startTracking();

    /**
     * Method for knowing if InTouch is already running ot not.
     *
     * @return boolean true if service is in running state else false
     */
    boolean isRunning();

    /**
     * @param locationStateChangeListener
     * Method to add callback for location changed
     */
    void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationStateChangeListener);

    /**
     * Removes a listener added with addLocationStateChangeListener.
     */
    void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationStateChangeListener);

    /**
     * @param connectionStateChangeListener
     * Method to add callback for connection state changed
     */
    void addInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener connectionStateChangeListener);

    /**
     * @param connectionStateChangeListener
     * Method to remove callback for connection state changed
     */
    void removeInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener connectionStateChangeListener);

    /**
     * @param trackingStateChangeListener
     * Method to add callback for tracking state changed
     */
    public void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener trackingStateChangeListener);

    /**
     * @param trackingStateChangeListener
     * Method to remove callback for tracking state changed
     */
    public void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener trackingStateChangeListener);


    /**
     * @param deviceChangeStateListener
     * Method to add callback for device state changed
     */
    void addDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener deviceChangeStateListener);

    /**
     * @param deviceChangeStateListener
     * Method to remove callback for device state changed
     */
    void removeDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener deviceChangeStateListener);

    /**
     * Method that initializes setting up of notification icons and title fro notification
     *
     * @param smallIcon         small icon
     * @param largeIcon         large icon
     * @param title             Title of notification
     * @param contentText       content text of notification
     * @param notificationID    id of notification
     * @param channelId         channel id of notification
     */
    void addNotificationIconsAndTitle(int smallIcon, int largeIcon, String title, String contentText, String notificationID, int channelId);

    /**
     * Requests a single location fix in addition to the regular tracking interval.
     */
    void getOneTimeLocationUpdate();


    // a method that sets inDashParams
    void setInDashParams(@Nullable IndashParams indashParams);

    // a method that returns inDashParams
    IndashParams getInDashParams();

    /**
     * Returns whatever was last given to setBleContent; the type is left open as Object.
     */
    Object getBleContent();

    /**
     * Stores arbitrary content for later retrieval through getBleContent; null is accepted.
     */
    void setBleContent(@Nullable Object contents);

    /**
     * Supplies a location with its timestamp by hand; active says whether this manual location is
     * in effect.
     */
    void setManualLocation(long timeStamp, Location location, boolean active);
}
