/*
 * Implements the manager facade as a singleton: initialize and updateDeviceName build and send
 * request objects, and most other methods forward to TrackingManager for the stored Context.
 * getCurrentLocation is the stateful path: it stores the caller's listener in a field, registers a
 * local broadcast receiver and a tracking-state listener, then asks TrackingManager for a one-time
 * location. LocationReceiver turns the resulting broadcast into a listener call and unregisters
 * itself.
 */
package com.evtetro.sdk.intouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.sdk.intouch.auth.InTouchAuth;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.intouch.callbacks.IInTouchManager;
import com.evtetro.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ILocationUpdate;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.evtetro.sdk.tracking.core.utils.Utils;
import com.evtetro.sdk.tracking.utils.TrackingError;

import app.device.ConfigStore;
import app.tracking.TrackingManager;

final class InTouchManagerImpl implements IInTouchManager {

    /**
     * The Context from the first getInstance call; every later method, including those of
     * LocationReceiver, uses it.
     */
    private Context context;

    /**
     * Listener of the latest getCurrentLocation call, shared with LocationReceiver and the state
     * listener; a new call replaces it, so a result still pending from an earlier call goes to the
     * newer listener.
     */
    private ILocationUpdate listener = null;

    /**
     * Created once and reused for every location request; registering and unregistering it is what
     * scopes each request.
     */
    private LocationReceiver locationReceiver;

    /**
     * The tracking-state listener added by the most recent getCurrentLocation, kept so the next
     * call can remove it; it stays added between calls.
     */
    private TrackingStateObserver.OnTrackingStateChangeListener stateListener;

    private static volatile InTouchManagerImpl instance;

    /**
     * Double-checked locking on the class with a volatile field creates one instance; the Context
     * passed by any later caller is ignored.
     */
    static IInTouchManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InTouchManagerImpl.class) {
                if (instance == null) {
                    instance = new InTouchManagerImpl(context);
                }
            }
        }
        return instance;
    }

    private InTouchManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isInitialized() {
        // Initialised means a DeviceResponse is saved in ConfigStore; with none saved the answer
        // is false.
        DeviceResponse deviceResponse = ConfigStore.getInstance().getDeviceResponse(context);
        if (deviceResponse != null)
            return true;
        else
            return false;
    }

    /**
     * Only builds the InTouchAuth request and starts authentication; this method returns before
     * the outcome, which arrives later through authListener.
     */
    @Override
    public void initialize(String deviceName, String clientId, String clientSecret,
                           String fcmToken, String deviceCode, IAuthListener authListener) {

        InTouchAuth inTouchAuth = new InTouchAuth.Builder(context)
                .setClientId(clientId)
                .setClientSecret(clientSecret)
                .setDeviceName(deviceName)
                .setFcmToken(fcmToken)
                .setDeviceCode(deviceCode)
                .build();
        inTouchAuth.authenticate(authListener);

    }

    /**
     * Sends a request built from just the code and name; empty values take UpdateDeviceRequest's
     * Android ID fallback.
     */
    @Override
    public void updateDeviceName(String deviceCode, String deviceName, IUpdateDeviceListener listener) {
        UpdateDeviceRequest request = new UpdateDeviceRequest.UpdateDeviceBuilder(context)
                .setDeviceName(deviceName)
                .setDeviceCode(deviceCode).build();
        request.updateDevice(listener);
    }

    @Override
    public void getCurrentLocation(ILocationUpdate listener) {
        this.listener = listener;
        // Checks TrackingManager's own initialisation, not isInitialized above; when it fails, the
        // listener gets SDK_INITIALIZATION_ERROR and no receiver, state listener or request is set
        // up.
        if (!TrackingManager.create(context).isInitialized()) {
            if (this.listener != null) {
                this.listener.onError(InTouchError.SDK_INITIALIZATION_ERROR.getMessage());
            }
        } else {
            // The receiver is registered before the location is requested, so a broadcast sent
            // right away is not missed.
            registerLocationReceiver();
            // The previous call's state listener is removed before a new one is added, so tracking
            // errors reach the current listener once.
            if (stateListener != null) {
                TrackingManager.create(context).removeTrackingStateListener(stateListener);
            }
            TrackingManager.create(context).addTrackingStateListener(stateListener = new TrackingStateObserver.OnTrackingStateChangeListener() {
                @Override
                public void onTrackingStart() {

                }

                @Override
                public void onTrackingStop() {

                }

                @Override
                public void onError(TrackingError trackingError) {
                    // Reads the listener field at callback time, so tracking errors go to
                    // whichever caller asked last.
                    if (InTouchManagerImpl.this.listener != null)
                        InTouchManagerImpl.this.listener.onError(trackingError.getMessage());
                }
            });

            TrackingManager.create(context).getOneTimeLocationUpdate();
        }
    }

    /**
     * These listener methods pass straight through; this class keeps no reference to the listeners
     * given here.
     */
    @Override
    public void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener stateChangeListener) {
        TrackingManager.create(context).addTrackingStateListener(stateChangeListener);
    }

    @Override
    public void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener stateChangeListener) {
        TrackingManager.create(context).removeTrackingStateListener(stateChangeListener);
    }

    @Override
    public void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationChangeListener) {
        TrackingManager.create(context).addLocationStateChangeListener(locationChangeListener);
    }

    @Override
    public void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener locationChangeListener) {
        TrackingManager.create(context).removeLocationStateChangeListener(locationChangeListener);
    }

    @Override
    public void addDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener stateChangeListener) {
        TrackingManager.create(context).addDeviceStateChangeListener(stateChangeListener);
    }

    @Override
    public void removeDeviceStateChangeListener(DeviceStateChangeObserver.OnDeviceStateChangeListener stateChangeListener) {
        TrackingManager.create(context).removeDeviceStateChangeListener(stateChangeListener);
    }

    private void registerLocationReceiver() {
        if (locationReceiver == null) {
            locationReceiver = new LocationReceiver();
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(locationReceiver,
                new IntentFilter("com.evtetro.beacon.BROADCAST_ACTION_LOCATION"));
    }

    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            Location loc;
            try {
                // A location extra means success; without one the broadcast is treated as an error
                // that may carry a message string.
                loc = intent.getParcelableExtra("com.evtetro.beacon.ACTIVITY_EXTRA_LOCATION");

                if (loc != null) {
                    // Passes the fix with two flags: whether Utils judges it a mock location, and
                    // whether its accuracy meets the accuracyThreshold from the saved beacon
                    // config.
                    if (listener != null)
                        listener.onLocationUpdate(loc,
                                Utils.checkMockLocations(context, loc),
                                Utils.isAccurateLocation(loc, ConfigStore.getInstance()
                                        .getBeaconConfig(context).accuracyThreshold));
                }
                else {
                    // An absent or empty error message is ignored, so such a broadcast only
                    // unregisters the receiver.
                    String error = intent.getStringExtra("com.evtetro.beacon.ACTIVITY_ERROR_MSG");
                    if (!TextUtils.isEmpty(error)){
                        if (listener != null)
                            listener.onError(error);
                    }
                }
                // One-shot request: stop listening after the first result
                if (locationReceiver != null)
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(locationReceiver);



            } catch (Exception e) {
                // Exceptions are printed and swallowed; if one is thrown before the unregister
                // step, the receiver stays registered for the next broadcast.
                e.printStackTrace();
            }
        }
    }

    /**
     * Tracking control and in-dash settings below forward directly to TrackingManager for the
     * stored Context.
     */
    @Override
    public void startTracking() {
        TrackingManager.create(context).startTracking();
    }

    @Override
    public void stopTracking() {
        TrackingManager.create(context).stopTracking();
    }

    @Override
    public void initTracking(DeviceResponse deviceResponse) {
        TrackingManager.create(context).initTracking(deviceResponse);
    }

    /**
     * The shorter overloads fill in null for subText and 0 for maxNotifications before forwarding.
     */
    @Override
    public void addNotificationIconsAndTitle(int smallIcon, int largeIcon, String title, String content) {
        TrackingManager.create(context).addNotificationIconsAndTitle(smallIcon, largeIcon, title, content, null,0);
    }

    @Override
    public void addNotificationIconsAndTitle(int smallIcon, int largeIcon, String title, String content, String subText) {
        TrackingManager.create(context).addNotificationIconsAndTitle(smallIcon, largeIcon, title, content, subText,0);
    }

    @Override
    public void addNotificationIconsAndTitle(int smallIcon, int strokeColor, String title, String content, String subText,int maxNotifications) {
        TrackingManager.create(context).addNotificationIconsAndTitle(smallIcon, strokeColor, title, content, subText,maxNotifications);
    }

    @Override
    public void setBleContent(Object o) {
        TrackingManager.create(context).setBleContent(o);
    }

    /**
     * Answers from the beacon-enabled flag saved in ConfigStore rather than by asking
     * TrackingManager.
     */
    @Override
    public boolean isRunning() {
        return ConfigStore.getInstance().isBeaconEnabled(context);
    }

    @Override
    public IndashParams getInDashParams() {
        return TrackingManager.create(context).getInDashParams();
    }

    @Override
    public void setInDashParams(IndashParams indashParams) {
        TrackingManager.create(context).setInDashParams(indashParams);
    }

    @Override
    public String getDeviceId() {
        return TrackingManager.create(context).getDeviceId();
    }

    @Override
    public void setManualLocation(long timeStamp, Location location, boolean sync) {
        TrackingManager.create(context).setManualLocation(timeStamp, location, sync);
    }
}
