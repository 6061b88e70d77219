/*
 * Runs the tracking SDK's lifecycle against state persisted in ConfigStore. initialize saves
 * client credentials and authenticates, and initTracking with a DeviceResponse stores the response
 * that marks the SDK initialized. startTracking then checks tracking permission, sets the beacon
 * flag, enqueues the location-service start worker through WorkManager, notifies
 * TrackingStateObserver and subscribes to a Firebase topic; stopTracking clears the flag, cancels
 * that work, stops the service and unsubscribes. The one-time location path fetches a fix, records
 * it with SensorDataRecorder and sends it as a local broadcast. Listener methods only register
 * with the observer singletons.
 */
package app.tracking;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.evtetro.sdk.intouch.InTouch;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.auth.InTouchAuth;
import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.tracking.Config;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.InTouchConnectionObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.LocationServiceStartWorker;
import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ISdkManagerImpl;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.model.NotificationConfigData;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;
import com.evtetro.sdk.tracking.core.utils.Utils;
import com.evtetro.sdk.tracking.permission.LocationPermissionActivity;
import com.evtetro.sdk.tracking.permission.LocationPermissions;
import com.evtetro.sdk.tracking.utils.TrackingError;

import app.device.ConfigStore;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.SignalMonitor;
import app.location.LocationFetcher;

import location.LocationCallback;
import location.LocationResult;

import recorder.SensorDataRecorder;

import tracking.PayloadBuilder;

final class TrackingManagerImpl implements ISdkManagerImpl {

    /**
     * Application context passed in by TrackingManager.create. It backs the ConfigStore reads,
     * WorkManager, service control and broadcasts.
     */
    private Context context;
    /**
     * Kept only in memory on the singleton, so a value set through any delegate is seen by all
     * delegates and is gone when the process ends.
     */
    private IndashParams inDashParams;
    private Object bleContent;

    /**
     * Shared by every delegate. It is created on the first getInstance call.
     */
    private static TrackingManagerImpl instance;

    private TrackingManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    static TrackingManagerImpl getInstance(Context context) {
        if (instance == null)
            instance = new TrackingManagerImpl(context);
        return instance;
    }

    @Override
    public String getDeviceId() {
        Logger.logDebugArgs(LocationPermissions.LOG_PREFIX, "get device id called");
        // A device id is returned only after a device response has been stored. The value itself
        // is the Android id from DeviceUtils, not a field of the response.
        if (context == null) return null;
        DeviceResponse response = ConfigStore.getInstance().getDeviceResponse(context);
        if (response == null) {
            Logger.logArgs("%sBeacon SDK is not initialized", LocationPermissions.LOG_PREFIX);
            return null;
        }
        return DeviceUtils.getAndroidId(context);
    }

    @Override
    public IndashParams getInDashParams() {
        return inDashParams;
    }

    @Override
    public void setInDashParams(IndashParams params) {
        this.inDashParams = params;
    }

    @Override
    public Object getBleContent() {
        return bleContent;
    }

    @Override
    public void setBleContent(Object content) {
        this.bleContent = content;
    }

    @Override
    public void addTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener listener) {
        TrackingStateObserver.getInstance().register(listener);
    }

    @Override
    public void removeTrackingStateListener(TrackingStateObserver.OnTrackingStateChangeListener listener) {
        TrackingStateObserver.getInstance().unregister(listener);
    }

    @Override
    public void addLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener listener) {
        LocationChangeObserver.getInstance().register(listener);
    }

    @Override
    public void removeLocationStateChangeListener(LocationChangeObserver.OnLocationStateChangeListener listener) {
        LocationChangeObserver.getInstance().unregister(listener);
    }

    @Override
    public void addDeviceStateChangeObserver(DeviceStateChangeObserver.OnDeviceStateChangeListener listener) {
        DeviceStateChangeObserver.getInstance().register(listener);
    }

    @Override
    public void removeDeviceStateChangeObserver(DeviceStateChangeObserver.OnDeviceStateChangeListener listener) {
        DeviceStateChangeObserver.getInstance().unregister(listener);
    }

    @Override
    public void addInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        InTouchConnectionObserver.getInstance().register(listener);
    }

    @Override
    public void removeInTouchConnectionObserver(InTouchConnectionObserver.OnConnectionStateChangeListener listener) {
        InTouchConnectionObserver.getInstance().unregister(listener);
    }

    @Override
    public void addNotificationIconsAndTitle(@DrawableRes int notificationSmallIcon, @DrawableRes int notificationLargeIcon, String title, String desc, String channel, @ColorRes int accentColor) {
        // Bundles both icon ids, the texts, the channel and the accent color into one
        // NotificationConfigData and saves it through ConfigStore.
        ConfigStore.getInstance().saveNotificationConfig(context, new NotificationConfigData(
                notificationSmallIcon, notificationLargeIcon, title, desc, channel, accentColor
        ));
    }

    @Override
    public void setManualLocation(long timeStamp, Location location, boolean active) {
        // The recorder singleton is initialized with this context right before recording, in the
        // same order requestLocation uses.
        SensorDataRecorder.getInstance().initialize(context);
        // The active flag sets that argument to 0 when true and 3 when false. The other arguments
        // are fixed, and the one-time fetch below passes 3 in the same position.
        SensorDataRecorder.getInstance().record(timeStamp, location, null, 4,
                0f, 0f, 0f, 0f, active ? 0 : 3, null, 1, null, null
        );
    }

    @Override
    public void initTracking(DeviceResponse response) {
        // Storing a response makes isInitialized true. It also lets getDeviceId, startTracking,
        // stopTracking and getOneTimeLocationUpdate pass their checks.
        ConfigStore.getInstance().saveDeviceResponse(context, response);
    }

    @Override
    public boolean isRunning() {
        // Both the persisted beacon flag and a running BeaconTrackerService are needed. After
        // stopTracking clears the flag, this returns false even while the service is still up.
        return ConfigStore.getInstance().isBeaconEnabled(context)
                && DeviceUtils.isServiceRunning(context, BeaconTrackerService.class);
    }

    public boolean isInitialized() {
        return ConfigStore.getInstance().getDeviceResponse(context) != null;
    }

    @Override
    public void initialize(String deviceName, String clientId, String clientSecret, String deviceType, IAuthListener authListener) {
        ConfigStore.getInstance().saveClientKey(context, clientId);
        ConfigStore.getInstance().saveClientSecret(context, clientSecret);
        new InTouchAuth.Builder(context)
                .setClientId(clientId)
                .setClientSecret(clientSecret)
                .setDeviceName(deviceName)
                .setFcmToken(deviceType)
                .build()
                .authenticate(authListener);
    }

    @Override
    public void startTracking() {
        // With no stored response, isInitialized also reads false. The else branch then reports
        // SDK_INITIALIZATION_ERROR to tracking-state listeners and returns.
        if (ConfigStore.getInstance().getDeviceResponse(context) == null) {
            if (TrackingManager.create(context).isInitialized()) {
                Logger.logArgs("%sCannot start tracking. SDK is not initialized", LocationPermissions.LOG_PREFIX);
            } else {
                InTouchError err = InTouchError.SDK_INITIALIZATION_ERROR;
                TrackingStateObserver.getInstance().onError(new TrackingError(err.getCode(), err.getMessage()));
                return;
            }
        }
        // When tracking permission is missing, the stored beacon config decides between opening
        // LocationPermissionActivity and reporting PERMISSION_DENIED_ERROR. A null config counts
        // as not asking.
        if (!LocationPermissions.hasTrackingPermission(context)) {
            Config beaconConfig = ConfigStore.getInstance().getBeaconConfig(context);
            if (beaconConfig == null || !beaconConfig.askLocationPermission) {
                Logger.logArgs("Location Permission not allowed");
                TrackingStateObserver.getInstance().onError(new TrackingError(TrackingError.PERMISSION_DENIED_ERROR, LocationPermissions.deniedMessage(context)));
                return;
            }
            // Nothing else runs in this branch: the flag is not set and no work is enqueued. The
            // activity only receives REQUEST_TRACKING.
            launchPermissionActivity(LocationPermissionActivity.REQUEST_TRACKING);
        } else {
            // The flag is set before initTracking because initTracking reads it through isRunning.
            // If the service is already up, the enqueue is skipped.
            ConfigStore.getInstance().setBeaconEnabled(context, true);
            initTracking();
            TrackingStateObserver.getInstance().onStart();
            com.evtetro.sdk.tracking.core.db.DbSchedulerProvider.getScheduler().scheduleWork(45);
            // The topic subscription runs only when the Firebase Messaging class is on the
            // classpath, so apps without Firebase can still start tracking.
            if (Utils.isOnClasspath("com.google.firebase.messaging.FirebaseMessaging")) {
                subscribeToTopic();
            }
        }
    }

    @Override
    public void initTracking() {
        if (isRunning()) return;
        Logger.logMessage("initTracking");
        WorkManager workManager = WorkManager.getInstance(context);
        // Cancelling every beacon-tagged job first, then enqueueing under one unique name with
        // REPLACE, keeps repeated calls from piling up start requests.
        workManager.cancelAllWorkByTag("beacon");
        OneTimeWorkRequest locationServiceStartRequest = new OneTimeWorkRequest.Builder(LocationServiceStartWorker.class)
                .addTag("beacon")
                .build();
        workManager.enqueueUniqueWork(InTouch.class.getSimpleName(), ExistingWorkPolicy.REPLACE, locationServiceStartRequest);
    }

    @Override
    public void stopTracking() {
        // Without a stored device response nothing is stopped, not even the beacon flag.
        if (!isInitialized()) {
            Logger.logArgs("SDK is not initialized");
            return;
        }
        // Clearing the flag makes isRunning false at once. Cancelling the beacon tag drops any
        // start request still pending from initTracking.
        ConfigStore.getInstance().setBeaconEnabled(context, false);
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag("beacon");
        // onStop reaches listeners only when the service's static serviceRunning flag says it was
        // running.
        if (BeaconTrackerService.serviceRunning) {
            context.stopService(new Intent(context, BeaconTrackerService.class));
            TrackingStateObserver.getInstance().onStop();
        }
        // On API 31 and later the telephony callback is removed, and older versions stop the phone
        // state listener; SignalMonitor does both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SignalMonitor.stopListening(context);
        } else {
            SignalMonitor.stopListening(context);
        }
        // Any exception from unsubscribing is swallowed, so stopTracking finishes without
        // throwing.
        try {
            if (Utils.isOnClasspath("com.google.firebase.messaging.FirebaseMessaging")) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(PayloadBuilder.getTopic());
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void getOneTimeLocationUpdate() {
        DeviceResponse response = ConfigStore.getInstance().getDeviceResponse(context);
        Config beaconConfig = ConfigStore.getInstance().getBeaconConfig(context);
        if (response == null) {
            Logger.logArgs("%sCannot start tracking. SDK is not initialized", LocationPermissions.LOG_PREFIX);
            return;
        }
        if (ConfigStore.getInstance().getDeviceResponse(context) == null) {
            Logger.logArgs("%sCannot start tracking. SDK is not initialized", LocationPermissions.LOG_PREFIX);
            return;
        }
        // A one-time update needs only location permission, not the tracking permission that
        // startTracking checks. The beacon config decides between the permission screen and an
        // error, as in startTracking.
        if (LocationPermissions.hasLocationPermission(context)) {
            requestLocation();
        } else {
            if (beaconConfig != null && beaconConfig.askLocationPermission) {
                launchPermissionActivity(LocationPermissionActivity.REQUEST_ONE_TIME_LOCATION);
            } else {
                Logger.logArgs("Location Permission not allowed");
                TrackingStateObserver.getInstance().onError(new TrackingError(TrackingError.PERMISSION_DENIED_ERROR, LocationPermissions.deniedMessage(context)));
            }
        }
    }

    private void requestLocation() {
        // A failed check is reported as a local broadcast with an error-message extra, not through
        // TrackingStateObserver.
        if (!LocationPermissions.hasLocationPermission(context)) {
            Intent errorIntent = new Intent("com.evtetro.beacon.BROADCAST_ACTION_LOCATION");
            errorIntent.putExtra("com.evtetro.beacon.ACTIVITY_ERROR_MSG", "Location permission access denied");
            LocalBroadcastManager.getInstance(context).sendBroadcast(errorIntent);
            return;
        }

        // The fetcher gets the application context. The same broadcast action later carries either
        // a location extra or an error-message extra.
        LocationFetcher
                .getInstance(context.getApplicationContext())
                .fetchLocation(new LocationCallback() {
                    public void onLocationFetched(LocationResult result) {
                        Location location = result.getLastLocation();
                        // A null last location is dropped without notice: nothing is recorded or
                        // broadcast.
                        if (location != null) {
                            Logger.logMessage("" + new Gson().toJson(location));
                            SensorDataRecorder.getInstance().initialize(context);
                            // The fix's own time becomes the record timestamp. The argument that
                            // setManualLocation derives from active is fixed at 3 here.
                            SensorDataRecorder.getInstance().record(location.getTime(), location, null, 4,
                                    0f, 0f, 0f, 0f, 3, null, 1, null, null);
                            Intent locationIntent = new Intent("com.evtetro.beacon.BROADCAST_ACTION_LOCATION");
                            // Location is Parcelable, so it can travel as an intent extra to local
                            // receivers.
                            locationIntent.putExtra("com.evtetro.beacon.ACTIVITY_EXTRA_LOCATION", location);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(locationIntent);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Intent errorIntent = new Intent("com.evtetro.beacon.BROADCAST_ACTION_LOCATION");
                        // The exception message may be null, and then the error extra holds null.
                        errorIntent.putExtra("com.evtetro.beacon.ACTIVITY_ERROR_MSG", e.getMessage());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(errorIntent);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Any result that is not a LocationResult throws ClassCastException here.
                        onLocationFetched((LocationResult) o);
                    }
                });
    }

    private void launchPermissionActivity(int permissionRequestCode) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context is the application context, not
        // an Activity.
        Intent intent = new Intent(context, LocationPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LocationPermissionActivity.EXTRA_PERMISSION_REQUEST, true);
        intent.putExtra(LocationPermissionActivity.EXTRA_REQUEST_CODE, permissionRequestCode);
        context.startActivity(intent);
    }
    private void subscribeToTopic() {
        try {
            // The result is handled later in onTopicSubscribed. The try only covers exceptions
            // thrown while the request is being started.
            FirebaseMessaging.getInstance().subscribeToTopic(PayloadBuilder.getTopic())
                    .addOnCompleteListener(TrackingManagerImpl::onTopicSubscribed);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logMessage(e.getMessage());
        }
    }

    private static void onTopicSubscribed(Task<Void> task) {
        String msg = "Topic Subscribed";
        // Only success or failure is logged; the task's exception is not read.
        if (!task.isSuccessful()) {
            msg = "Subscribe Failed";
        }
        Logger.logDebugArgs(LocationPermissions.LOG_PREFIX + " " + msg);
    }
}
