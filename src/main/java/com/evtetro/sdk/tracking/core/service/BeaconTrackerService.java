/*
 * Runs as a sticky foreground service that gathers location fixes and motion and ambient sensor
 * readings and hands each sample to SensorDataRecorder. onCreate loads the beacon config,
 * registers the GNSS and phone-signal helpers, and asks for a last known location. Without Google
 * Play location it then polls at a fixed rate; with it, activity-recognition broadcasts drive
 * handleActivityChange, which picks a slow idle cadence or a fast moving one. Sensor callbacks
 * keep the latest values in fields that every record call reads, and locationUpdatesRunning lets
 * each new request remove the previous one first. Main-thread handlers run a two-minute heartbeat
 * and a forty-second fallback after a location failure, and onDestroy tears all of this down.
 */
package com.evtetro.sdk.tracking.core.service;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.DetectedActivity;
import com.evtetro.sdk.bleplugin.BleScanResultCallback;
import com.evtetro.sdk.bleplugin.BluetoothLEScanHelper;
import com.evtetro.sdk.tracking.Config;
import com.evtetro.sdk.tracking.DeviceStateChangeObserver;
import com.evtetro.sdk.tracking.LocationChangeObserver;
import com.evtetro.sdk.tracking.core.utils.Utils;

import activity.ActivityRecognizer;
import activity.ActivityRecognizerFactory;

import java.util.Locale;

import location.LocationCallback;
import location.LocationClient;
import location.LocationClientFactory;
import location.LocationRequest;
import location.LocationResult;

import recorder.BleScanResultHandler;
import recorder.SensorDataRecorder;

import app.device.ConfigStore;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.NetworkUtils;
import app.device.SignalMonitor;

import platform.GnssCallbackHelper;
import platform.LocationStatusHelper;
import platform.PhoneSensorHelper;

public class BeaconTrackerService extends Service implements SensorEventListener {
    /**
     * Set true in onStartCommand only after a notification was built and startForeground was
     * called, and cleared in onDestroy; it is static, so it can be read without a service
     * reference.
     */
    public static boolean serviceRunning = false;

    // Acceleration and Gyroscope
    SensorManager sensorManager;
    /**
     * These boxed values stay null until the matching sensor first reports, so records made before
     * then carry null for them.
     */
    Float temperature, light, pressure, proximity;
    /**
     * onSensorChanged overwrites these arrays in place, and the same array objects are passed to
     * every record call.
     */
    double[] accelerometerValues = new double[3];
    double[] gyroValues = new double[3];
    Handler mainHandler = new Handler(Looper.getMainLooper());
    protected ActivityDetectionBroadcastReceiver activityReceiver;
    /* Timer handles */
    Handler heartbeatHandler = null;

    /**
     * startNetworkTimeout posts this task on timeoutHandler; it records a fix-less sample when it
     * fires.
     */
    Runnable networkTimeoutTask = this::onNetworkTimeout;
    /**
     * The heartbeat reschedules itself through scheduleHeartbeat, which gives a repeating
     * two-minute loop until its handler is cleared.
     */
    Runnable heartbeatTask = this::onHeartbeatWithoutGps;

    private LocationManager locationManager;
    private LocationClient locationClient;
    private ActivityRecognizer activityRecognizer;

    /**
     * Stays null until the first location update arrives; logSensorData writes zero placeholders
     * for the position fields until then.
     */
    private Location lastLocation = null;
    /**
     * Fix time of the previous location in the callback, used to decide whether a new sample is
     * stamped with its fix time or with the wall clock.
     */
    private long latestUpdateTime;
    /**
     * Starts true, so the first handleActivityChange always issues a request whatever lastMode or
     * the change delay say; after that it takes the value passed by each forcing call.
     */
    private boolean forceModeUpdate = true;
    private Config config;

    private int activityType;
    /**
     * -1 until a location update resolves a real status; fix-less records send whatever value it
     * holds.
     */
    public static int lastGpsState = -1;

    /**
     * Updated only when switching into moving mode, so the activityChangeDelay gate in
     * handleActivityChange counts from the last switch into moving mode.
     */
    private long lastActivityChangeTime = 0;
    /**
     * Mode chosen on the previous activity change: 3 for idle and 0 for moving; the int default 0
     * applies before the first call.
     */
    private int lastMode;
    /**
     * Time of the latest location request; in idle mode a new request is issued once this is older
     * than networkIdleDuration.
     */
    private long lastRequestTime = 0;
    private BleScanResultCallback bleScanCallback = null;
    Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a location request is, or is treated as, active; each request path checks it to
     * remove the previous registration of the shared callback first.
     */
    boolean locationUpdatesRunning = false;

    private void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Helper function that stop the activity updates
     */
    private void unregisterActivityReceiver() {
        if (activityReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(activityReceiver);
        }
    }

    /**
     * Called on every accelerometer event and writes the latest fix together with the current
     * accelerometer and gyroscope values; before any fix exists it writes zeros and the current
     * wall-clock time instead.
     */
    private void logSensorData() {
        if (lastLocation == null) {
            Logger.logMessage("timestamp:- " + System.currentTimeMillis() + ", lat:- " + 0.0 + ", long:- " + 0.0
                    + ", speed:- " + 0 + ", accuracy:- " + 0 + ", heading:- " + 0 + ", altitude:- " + 0
                    + ", acc_x:- " + accelerometerValues[0] + ", acc_y:- " + accelerometerValues[1] + ", acc_z:- " + accelerometerValues[2]
                    + ", gyro_x:- " + gyroValues[0] + ", gyro_y:- " + gyroValues[1] + ", gyro_z:- " + gyroValues[2]);
        } else {
            Logger.logMessage("timestamp:- " + lastLocation.getTime() + ", lat:- " + lastLocation.getLatitude() + ", long:- " + lastLocation.getLongitude()
                    + ", speed:- " + lastLocation.getSpeed() + ", accuracy:- " + lastLocation.getAccuracy() + ", heading:- " + lastLocation.getBearing() + ", altitude:- " + lastLocation.getAltitude()
                    + ", acc_x:- " + accelerometerValues[0] + ", acc_y:- " + accelerometerValues[1] + ", acc_z:- " + accelerometerValues[2]
                    + ", gyro_x:- " + gyroValues[0] + ", gyro_y:- " + gyroValues[1] + ", gyro_z:- " + gyroValues[2]);
        }
    }

    private static void log(String msg) {
        Logger.logMessage(msg);
    }

    /**
     * Updates the notification state: location off sends a fix-less record first, and no
     * permission records with DeviceUtils.PHONE_EVENT_NO_LOCATION_PERMISSION.
     */
    private void startLocationTracking() {
        Context context = getApplicationContext();

        // When location services are off, sendLastKnownLocation still runs its own permission
        // check, so the no-permission event is recorded in that case too.
        if (!DeviceUtils.isLocationEnabled(context)) {
            sendLastKnownLocation();
            TrackingNotificationManager.getInstance().updateNotificationState(context, true, true);

        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            TrackingNotificationManager.getInstance().updateNotificationState(context, false, false);

        } else {
            SensorDataRecorder.getInstance().record(
                    System.currentTimeMillis(), null, accelerometerValues,
                    lastGpsState, proximity, pressure, temperature, light, activityType, gyroValues, 1,
                    DeviceUtils.PHONE_EVENT_NO_LOCATION_PERMISSION, null);
            TrackingNotificationManager.getInstance().updateNotificationState(context, true, false);
        }
    }

    /**
     * Registers a BleScanResultHandler only when the BLE plugin class is on the classpath. The
     * null check stops repeated calls from adding a second listener, and plugin exceptions are
     * printed and swallowed.
     */
    private void setupBleScanner() {
        if (Utils.isOnClasspath("com.evtetro.sdk.bleplugin.BluetoothLEScanHelper")) {
            try {
                if (bleScanCallback == null) {
                    bleScanCallback = new BleScanResultHandler(this);
                    BluetoothLEScanHelper.getInstance().addBleScanResultListener(bleScanCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes bleScanCallback, which is null if setup never registered one. The field keeps its
     * value afterward, so a later setupBleScanner on the same instance skips registering again.
     */
    private void removeBleScanner() {
        if (Utils.isOnClasspath("com.evtetro.sdk.bleplugin.BluetoothLEScanHelper")) {
            try {
                BluetoothLEScanHelper.getInstance().removeBleScanResultListener(bleScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the client once for its cached fix and ignores a null result or a null location.
     * Otherwise the fix goes to LocationChangeObserver with mock and accuracy checks and is
     * recorded with its own fix time. Failures are ignored. This needs config and locationClient
     * to be set already, as onCreate ensures.
     */
    private void requestLastLocation() {
        locationClient.getLastLocation(new LocationCallback() {
            @Override
            public void onSuccess(Object o) {
                LocationResult r = (LocationResult) o;
                if (null == r) {
                    return;
                }

                Location location = r.getLastLocation();
                if (location != null) {
                    LocationChangeObserver.getInstance().onLocationStateChange(location, Utils.checkMockLocations(getApplicationContext(), location),
                            Utils.isAccurateLocation(location, config.accuracyThreshold));

                    SensorDataRecorder.getInstance().record(
                            location.getTime(),
                            location,
                            accelerometerValues,
                            LocationStatusHelper.resolveStatus(location, lastGpsState),
                            proximity, pressure, temperature, light,
                            activityType,
                            gyroValues, 1,
                            null, null);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Records a fix-less sample when no fresh location arrives; the
     * PHONE_EVENT_NO_LOCATION_PERMISSION flag is used only when both location permissions are missing.
     */
    private void sendLastKnownLocation() {

        log("sendLastKnownLoc");
        // Any exception from the permission checks or the recorder is printed and swallowed, so
        // the timer callbacks that call this never see an error.
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                SensorDataRecorder.getInstance().record(
                        System.currentTimeMillis(), null, accelerometerValues,
                        lastGpsState, proximity, pressure, temperature, light, activityType, gyroValues, 1,
                        DeviceUtils.PHONE_EVENT_NO_LOCATION_PERMISSION, null);
            } else {
                SensorDataRecorder.getInstance().record(
                        System.currentTimeMillis(), null, accelerometerValues,
                        lastGpsState, proximity, pressure, temperature, light, activityType, gyroValues, 1,
                        null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any running request first, so the shared callback is never registered twice, then
     * asks for updates every 500 ms with a 100 ms fastest interval, leaving priority at the
     * builder default.
     */
    private void startDrivingModeUpdates() {
        try {
            if (locationUpdatesRunning) {
                stopLocationUpdates();
            }
            lastRequestTime = System.currentTimeMillis();

            LocationRequest request = new LocationRequest.Builder(500L)
                    .setFastestInterval(100L)
                    .setNumUpdates(0)
                    .build();
            locationClient.requestUpdates(request, locationCallback, Looper.getMainLooper());

            locationUpdatesRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The interval is in seconds: 30 gives a 30000 ms interval and a 60000 ms max wait.
     */
    private void requestLocationUpdates(long intervalSeconds, int priority) {
        try {
            Logger.logMessage("setLocationModeAccuracy:- " + intervalSeconds);

            if (locationUpdatesRunning) {
                stopLocationUpdates();
            }
            lastRequestTime = System.currentTimeMillis();
            // The same arithmetic serves both modes. For example, idle mode with intervalMinutes
            // 15 passes 900 seconds, which gives a 900000 ms interval and a 1800000 ms max wait;
            // the long parameter keeps these products in long arithmetic.
            LocationRequest request = new LocationRequest.Builder(intervalSeconds * 1000)
                    .setFastestInterval(intervalSeconds * 1000)
                    .setMaxWaitTime(intervalSeconds * 2 * 1000)
                    .setPriority(priority)
                    .setNumUpdates(0)
                    .build();
            locationClient.requestUpdates(request, locationCallback, Looper.getMainLooper());

            locationUpdatesRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a location cadence from the detected activity. STILL or UNKNOWN map to mode 3, which
     * is idle and uses config.intervalMinutes at priority 0; any other type maps to mode 0, which
     * is moving and uses updateIntervalSeconds at config.locationPriority. Driving mode keeps only
     * the activity type and returns, so its fixed fast request stays untouched.
     */
    private void handleActivityChange(int activityType, boolean forceModeUpdate) {
        this.activityType = activityType;
        if (config.drivingMode) {
            return;
        }

        SensorDataRecorder.getInstance().refresh(getApplicationContext());

        // intervalMinutes is in minutes; below 60 the idle re-request period is 30 minutes,
        // otherwise 60. For example, 15 gives a 900-second idle interval refreshed every 30
        // minutes.
        long locationRequestInterval = config.intervalMinutes;
        long networkIdleDuration;
        if (locationRequestInterval < 60) {
            networkIdleDuration = 30 * 60 * 1000;
        } else {
            networkIdleDuration = 60 * 60 * 1000;
        }
        final int newMode;

        // Runs on every activity change, so the notification state is refreshed each time, and a
        // fix-less sample is recorded whenever location is off or permission is missing.
        startLocationTracking();


        if (activityType == DetectedActivity.STILL
                || activityType == DetectedActivity.UNKNOWN) {
            newMode = 3;
        } else {
            newMode = 0;
        }

        // For example, with forcing off, lastMode 3, newMode 0, activityChangeDelay 60000 and the
        // last switch into moving mode 30 s ago, no request is issued and lastMode still becomes
        // 0. A switch to idle is timed against the last switch into moving mode.
        if (this.forceModeUpdate || (newMode != lastMode && (System.currentTimeMillis() - lastActivityChangeTime) >= config.activityChangeDelay)) {
            // onCreate passes true while the field is already true, so the first broadcast after
            // startup still forces a request; that broadcast passes false, which ends forcing.
            this.forceModeUpdate = forceModeUpdate;
            if (activityType == DetectedActivity.STILL
                    || activityType == DetectedActivity.UNKNOWN) {
                requestLocationUpdates(locationRequestInterval * 60L, 0);
            } else {
                lastActivityChangeTime = System.currentTimeMillis();
                requestLocationUpdates(config.updateIntervalSeconds, config.locationPriority);
            }
        } else if (newMode == 3 && System.currentTimeMillis() - lastRequestTime >= networkIdleDuration) {
            requestLocationUpdates(locationRequestInterval * 60L, 0);
        }
        // Updated even when no request was issued, so a skipped change is not retried on the next
        // broadcast unless the mode differs again.
        lastMode = newMode;
    }

    /**
     * Fires 40 s after a location failure unless stopLocationUpdates cleared timeoutHandler first.
     */
    private void onNetworkTimeout() {
        log("Network Timeout");
        sendLastKnownLocation();
    }

    /**
     * The refresh runs before rescheduling, so the next heartbeat is queued only after refresh
     * returns without throwing.
     */
    private void onHeartbeatWithoutGps() {
        log("heartBeatSchedulerNonGPService");
        //Refresh the data if needed
        SensorDataRecorder.getInstance().refresh(getApplicationContext());

        scheduleHeartbeat();
    }

    /**
     * Helper function that starts receiving the activity updates
     */
    private void registerActivityReceiver() {
        // The receiver instance is reused, so unregisterActivityReceiver can remove whatever was
        // registered.
        if (activityReceiver == null) {
            activityReceiver = new ActivityDetectionBroadcastReceiver();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(activityReceiver, new IntentFilter("com.evtetro.beacon.BROADCAST_ACTION"));
    }

    /**
     * Each optional sensor is registered only when the device has it and the config enables it,
     * and light uses the faster SENSOR_DELAY_GAME rate. Exceptions are printed and swallowed, so
     * sensor setup cannot abort onCreate.
     */
    private void registerSensors(Context ctx) {
        try {
            sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor acceleroMeterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                Sensor gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
                Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                Sensor tempSensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
                Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

                // Unlike the other sensors, the accelerometer is registered with no null check on
                // the sensor.
                if (config.accelerometerEnabled) {
                    sensorManager.registerListener(this, acceleroMeterSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    Logger.logMessage("Acc:- " + config.accelerometerEnabled);
                }

                if (gyroSensor != null && config.gyroEnabled) {
                    Logger.logMessage("Gyro:- " + config.gyroEnabled);
                    sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                if (pressureSensor != null && config.barometerEnabled) {
                    Logger.logMessage("Barometer:- " + config.barometerEnabled);
                    sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                if (proximitySensor != null && config.proximityEnabled) {
                    Logger.logMessage("Proximity:- " + config.proximityEnabled);
                    sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                if (tempSensor != null && config.temperatureEnabled) {
                    Logger.logMessage("temperature:- " + config.temperatureEnabled);
                    sensorManager.registerListener(this, tempSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }

                if (lightSensor != null && config.lightEnabled) {
                    Logger.logMessage("Light:- " + config.lightEnabled);
                    sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_GAME);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the next heartbeat two minutes from now, replacing any pending one.
     */
    private void scheduleHeartbeat() {
        if (heartbeatHandler == null) {
            heartbeatHandler = new Handler(Looper.getMainLooper());
        }
        heartbeatHandler.removeCallbacksAndMessages(null);
        heartbeatHandler.postDelayed(heartbeatTask, 2 * 60 * 1000);
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Order matters: config is read first because almost every later step uses it, and
     * locationClient and activityRecognizer must exist before requestLastLocation and any request
     * method runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        config = ConfigStore.getInstance().getBeaconConfig(getApplicationContext());
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The GNSS callback is registered only on API 24 and above and only with fine location
        // permission; onDestroy unregisters it on the same API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                GnssCallbackHelper.registerCallback(locationManager);
        }

        SensorDataRecorder.getInstance().initialize(this.getApplicationContext());
        // From API 31 the phone-sensor path goes through
        // PhoneSensorHelper.ensureActivityPermission, and on older versions SignalMonitor listens
        // directly.
        if (config.phoneSensorEnabled) {
            Logger.logMessage("PhoneSensor:- " + true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PhoneSensorHelper.ensureActivityPermission(this);
            } else {
                SignalMonitor.startListening(this);
            }
        }

        log("Service created");


        locationClient = LocationClientFactory.create(this);
        activityRecognizer = ActivityRecognizerFactory.create(this);

        requestLastLocation();

        setupBleScanner();

        // The classpath checks come first, so short-circuit evaluation reaches
        // GoogleApiAvailability only when its classes exist.
        if (!Utils.isOnClasspath("com.google.android.gms.location.LocationServices")
                || !Utils.isOnClasspath("com.google.android.gms.common.GoogleApiAvailability")
                || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS) {

            log("Start non Google Play location request");
            if (config.drivingMode) {
                startDrivingModeUpdates();
                log("Service isDrivingMode");
            } else {
                // Without activity recognition the moving interval stays in force permanently, at
                // priority 0.
                requestLocationUpdates(config.updateIntervalSeconds, 0);
            }
            scheduleHeartbeat();
        } else {
            scheduleHeartbeat();
            startActivityRecognition();
            log("Start Google Play location request");

            if (config.drivingMode) {
                log("Service isDrivingMode");
                startDrivingModeUpdates();
            } else {
                // Starts as if in a vehicle with forcing on, so the fast moving request is active
                // until a broadcast reports STILL or UNKNOWN.
                handleActivityChange(DetectedActivity.IN_VEHICLE, true);
            }
        }

        registerSensors(getApplicationContext());
    }

    /**
     * Ignores empty batches, and removes the registration and returns when updates are flagged as
     * stopped. For each location it updates lastGpsState, notifies LocationChangeObserver and
     * records a sample; afterwards it reports network, location-setting and activity state to
     * DeviceStateChangeObserver.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onSuccess(Object o) {
            LocationResult result = (LocationResult) o;
            log(String.format(Locale.getDefault(), "Total Locations %d", result.getLocations().size()));
            if (result.getLocations().size() < 1) {
                return;
            }
            if (!locationUpdatesRunning) {
                log("This should not be called, Stopped fetching locations");
                stopLocationUpdates();
                return;
            }

            for (int i = 0; i < result.getLocations().size(); ++i) {

                Location newLocation = result.getLocations().get(i);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    lastGpsState = LocationStatusHelper.resolveManagerStatus(locationManager);
                } else {
                    lastGpsState = LocationStatusHelper.resolveStatus(newLocation, lastGpsState);
                }

                log("onLocationChanged, latestUpdate == " + latestUpdateTime + " Location = " + newLocation.toString());

                long locationTime = newLocation.getTime();
                long locationUpdateTime = locationTime;

                // A fix whose time differs from the previous one is stamped with the current wall
                // clock, while a repeated fix keeps its own time. For example, a previous fix at
                // 1000 and a new fix at 1000 record 1000, whereas a new fix at 2000 records the
                // current time.
                if (locationTime != latestUpdateTime) {
                    locationUpdateTime = System.currentTimeMillis();
                }
                LocationChangeObserver.getInstance().onLocationStateChange(newLocation, Utils.checkMockLocations(getApplicationContext(), newLocation),
                        Utils.isAccurateLocation(newLocation, config.accuracyThreshold));

                // The status passed here is resolved again from the new location and lastGpsState,
                // so on pre-N devices it can differ from the manager-derived lastGpsState.
                SensorDataRecorder.getInstance().record(
                        locationUpdateTime, newLocation, accelerometerValues,
                        LocationStatusHelper.resolveStatus(newLocation, lastGpsState),
                        proximity, pressure, temperature, light,
                        activityType,
                        gyroValues,
                        1,
                        null, null);
                latestUpdateTime = locationTime;
                lastLocation = newLocation;
            }
            DeviceStateChangeObserver.getInstance().isGprsAvailable(NetworkUtils.isNetworkConnected(getApplicationContext()));
            DeviceStateChangeObserver.getInstance().isGpsAvailable(DeviceUtils.isLocationEnabled(getApplicationContext()));
            DeviceStateChangeObserver.getInstance().onDeviceStateChange(activityType);
        }

        @Override
        public void onFailure(Exception e) {
            log("onFailure");
            // startNetworkTimeout sets locationUpdatesRunning, so the next request call runs
            // stopLocationUpdates, which also cancels this pending timeout.
            startNetworkTimeout();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag first makes any late location batch remove the registration and return
        // without recording.
        locationUpdatesRunning = false;

        stopLocationUpdates();
        mainHandler.removeCallbacksAndMessages(null);
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }

        if (activityRecognizer != null) {
            activityRecognizer.stopUpdates();
        }

        unregisterActivityReceiver();
        unregisterSensors();

        log("Service destroyed");

        removeBleScanner();
        serviceRunning = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GnssCallbackHelper.unregisterCallback(locationManager);
        }

        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Accelerometer events also trigger a log line each time, at the SENSOR_DELAY_NORMAL rate;
        // the other sensor types only store their latest values.
        if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            accelerometerValues[0] = sensorEvent.values[0];
            accelerometerValues[1] = sensorEvent.values[1];
            accelerometerValues[2] = sensorEvent.values[2];

            logSensorData();

        } else if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {

            gyroValues[0] = sensorEvent.values[0];
            gyroValues[1] = sensorEvent.values[1];
            gyroValues[2] = sensorEvent.values[2];

        } else if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
            temperature = sensorEvent.values[0];
        } else if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
            light = sensorEvent.values[0];
        } else if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
            pressure = sensorEvent.values[0];
        } else if (sensorEvent != null && sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            proximity = sensorEvent.values[0];
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When no notification is built, the service is not made foreground and serviceRunning
        // stays false, but START_STICKY still asks the system to restart it after it is killed.
        Notification notification = TrackingNotificationManager.getInstance().buildNotification(getApplicationContext());

        if (null != notification) {
            startForeground(TrackingNotificationManager.NOTIFICATION_ID, notification);
            serviceRunning = true;
        }
        return Service.START_STICKY;
    }
    /**
     * As an inner class it calls handleActivityChange on its owning service; an intent without the
     * extra counts as UNKNOWN, which selects idle mode.
     */
    public class ActivityDetectionBroadcastReceiver extends BroadcastReceiver {
        public ActivityDetectionBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int type = intent.getIntExtra(
                        "com.evtetro.beacon.ACTIVITY_EXTRA", DetectedActivity.UNKNOWN);
                handleActivityChange(type, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void startActivityRecognition() {
        log("setActivityRecognizer");

        // The flag is set before any request exists, so the first request path calls
        // stopLocationUpdates before registering.
        locationUpdatesRunning = true;

        registerActivityReceiver();
        activityRecognizer.startUpdates(0L);
    }

    void startNetworkTimeout() {
        log("setNetworkTimeout");
        locationUpdatesRunning = true;
        // Clearing pending callbacks first keeps at most one timeout queued, and each failure
        // restarts the full 40 s wait.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(networkTimeoutTask, 40 * 1000);
    }

    void stopLocationUpdates() {
        log("stopLocationUpdate");
        // Stopping updates also cancels any pending network timeout, so a fix-less record is never
        // sent after a deliberate stop or a request restart.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (locationClient != null && locationCallback != null) {
            locationClient.removeUpdates(locationCallback);
        }
        locationUpdatesRunning = false;
    }
}
