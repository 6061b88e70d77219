package com.evtetro.sdk.intouch.callbacks;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ILocationUpdate;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

/**
 * Entry point for tracking. Call initialize before tracking, location or device calls.
 */
@Keep
public interface IInTouchManager {
    /***
     * Initialize InTouchManager for using tracking and other features.
     * @param deviceName: name of the device.
     * @param clientId: client id used for authentication.
     * @param clientSecret: client secret used for authentication.
     * @param fcmToken: push token of the device.
     * @param deviceCode: code of the device.
     * @param authListener: callback for initialization.
     */
    void initialize(String deviceName,@NonNull String clientId,@NonNull String clientSecret,String fcmToken, String deviceCode, final IAuthListener authListener);

    /**
     * The current location is delivered to the listener.
     */
    void getCurrentLocation(ILocationUpdate listener);
    /**
     * Returns the registered device id.
     */
    String getDeviceId();
    /**
     * Reports whether initialization has completed.
     */
    boolean isInitialized();
    /**
     * Reports whether tracking is currently active.
     */
    boolean isRunning();
    /**
     * Starts location tracking.
     */
    void startTracking();
    /**
     * Stops location tracking.
     */
    void stopTracking();
    /**
     * Sets up tracking from a registered device response, such as the one produced during
     * authentication.
     */
    void initTracking(DeviceResponse deviceResponse);
    /**
     * The BLE content may be null.
     */
    void setBleContent(@Nullable Object bleObject);
    /**
     * The in-dash parameters may be null, so getInDashParams can also return null.
     */
    void setInDashParams(@Nullable IndashParams indashParams);
    /**
     * Returns the in-dash parameters set earlier, or null.
     */
    IndashParams getInDashParams();

    //Add notification (cancellable).
    /**
     * Add Notification Icons and Title for app visibility.
     **/
    void addNotificationIconsAndTitle(int smallIconId, int largeIconId, String title, String message);

    /**
     * Add Notification Icons and Title for app visibility (not cancellable, visible until the scan is stopped).
     **/
    void addNotificationIconsAndTitle(int smallIconId, int largeIconId, String title, String message, String channelId);

    /**
     * Add Notification Icons and Title for app visibility (not cancellable, visible until the scan is stopped).
     **/
    void addNotificationIconsAndTitle(int smallIconId, int largeIconId, String title, String message, String channelId, int priority);


    //Add tracking listener
    void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener onTrackingStateChange);
    /**
     * Pass the same listener instance that was added.
     */
    void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener onTrackingStateChange);

    //Add location listener
    /**
     * get new locations in this method.
     **/
    void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener onLocationStateChange);
    /**
     * Pass the same listener instance that was added.
     */
    void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener onLocationStateChange);


    //Add device state listener
    /**
     * change in some states like wifi.
     **/
    void addDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener onDeviceStateChange);
    /**
     * Pass the same listener instance that was added.
     */
    void removeDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener onDeviceStateChange);

    /**
     * This method is used to update the name of a device identified by the deviceCode.
     *
     * @param deviceCode  The code representing the device to be updated.
     * @param deviceName  The new name for the device.
     * @param callback    The callback to receive the result of the update operation.
     */
    void updateDeviceName(String deviceCode, String deviceName, IUpdateDeviceListener callback);

    /**
     * Utility Functions.
     **/
    void setManualLocation(long time, Location location, boolean isManual);
}
