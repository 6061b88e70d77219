/*
 * Exposes the public ISdkManager API by handing each call, with its arguments and return value
 * unchanged, to one TrackingManagerImpl. Some interface methods reach differently named methods
 * there, such as the device-state listener pair. The manager reads its state from ConfigStore, so
 * a caller must pass a DeviceResponse to initTracking before isInitialized turns true. Until then,
 * startTracking reports an initialization error and returns without starting anything.
 */
package app.tracking;

import android.location.Location;

import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.InTouchConnectionObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ISdkManager;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

/**
 * Pure forwarding layer. Every call goes straight to the shared TrackingManagerImpl, so behaviour and
 * state live there, and every delegate from TrackingManager.create shares them.
 */
class SdkManagerDelegate implements ISdkManager {

    /**
     * The single target for every call. It is set in the constructor and not reassigned here, so
     * all methods reach the same instance.
     */
    private TrackingManagerImpl manager;

    /**
     * Receives the instance from TrackingManagerImpl.getInstance, so every delegate built by
     * TrackingManager.create shares its listeners and stored config.
     */
    public SdkManagerDelegate(TrackingManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public String getDeviceId() {
        return manager.getDeviceId();
    }

    @Override
    public IndashParams getInDashParams() {
        return manager.getInDashParams();
    }

    @Override
    public void setInDashParams(IndashParams params) {
        manager.setInDashParams(params);
    }

    @Override
    public Object getBleContent() {
        return manager.getBleContent();
    }

    @Override
    public void setBleContent(Object content) {
        manager.setBleContent(content);
    }

    @Override
    public void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener listener) {
        manager.addTrackingStateListener(listener);
    }

    @Override
    public void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener listener) {
        manager.removeTrackingStateListener(listener);
    }

    @Override
    public void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener listener) {
        manager.addLocationStateChangeListener(listener);
    }

    @Override
    public void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener listener) {
        manager.removeLocationStateChangeListener(listener);
    }

    /**
     * The interface's Listener-named pair maps onto the manager's Observer-named methods, which
     * register with the DeviceStateChangeObserver singleton.
     */
    @Override
    public void addDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener listener) {
        manager.addDeviceStateChangeObserver(listener);
    }

    @Override
    public void removeDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener listener) {
        manager.removeDeviceStateChangeObserver(listener);
    }

    @Override
    public void addInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        manager.addInTouchConnectionObserver(listener);
    }

    @Override
    public void removeInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        manager.removeInTouchConnectionObserver(listener);
    }

    @Override
    public void addNotificationIconsAndTitle(int notificationSmallIcon, int notificationLargeIcon, String title, String desc, String channel, int accentColor) {
        manager.addNotificationIconsAndTitle(notificationSmallIcon, notificationLargeIcon, title, desc, channel, accentColor);
    }

    @Override
    public void setManualLocation(long timeStamp, Location location, boolean active) {
        // timeStamp is used as the recorded timestamp, and active is forwarded unchanged.
        manager.setManualLocation(timeStamp, location, active);
    }

    /**
     * Only stores the device response in ConfigStore. Unlike the no-argument initTracking below,
     * it does not enqueue any work.
     */
    @Override
    public void initTracking(DeviceResponse deviceRes) {
        manager.initTracking(deviceRes);
    }

    @Override
    public boolean isRunning() {
        return manager.isRunning();
    }

    @Override
    public boolean isInitialized() {
        return manager.isInitialized();
    }

    /**
     * The client id and secret are saved before authentication starts, and the authentication
     * result goes to authListener.
     */
    @Override
    public void initialize(String deviceName, String clientId, String clientSecret, String deviceType, IAuthListener authListener) {
        manager.initialize(deviceName, clientId, clientSecret, deviceType, authListener);
    }

    @Override
    public void startTracking() {
        manager.startTracking();
    }

    /**
     * Enqueues the location-service start work unless isRunning already reports tracking as
     * active.
     */
    @Override
    public void initTracking() {
        manager.initTracking();
    }

    @Override
    public void stopTracking() {
        manager.stopTracking();
    }

    @Override
    public void getOneTimeLocationUpdate() {
        // Needs a stored device response. Without location permission, the beacon config decides
        // between opening the permission screen and reporting an error.
        manager.getOneTimeLocationUpdate();
    }
}
