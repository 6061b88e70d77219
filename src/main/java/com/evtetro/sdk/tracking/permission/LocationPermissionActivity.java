package com.evtetro.sdk.tracking.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.callbacks.ISdkManager;
import com.evtetro.sdk.tracking.utils.TrackingError;

import app.device.SignalMonitor;
import app.tracking.TrackingManager;

/**
 * Asks for the location permissions the tracker lacks, then carries on with the call that needed
 * them: start tracking (request code REQUEST_TRACKING) or one fix (request code
 * REQUEST_ONE_TIME_LOCATION). Request code REQUEST_PHONE_STATE asks for the phone state and starts
 * listening to it once granted; refused, tracking goes on without it.
 */
public class LocationPermissionActivity extends Activity {

    /** Extra: set when the tracker started this activity. */
    public static String EXTRA_PERMISSION_REQUEST = "com.evtetro.beacon.PERMISSION_REQUEST";
    /** Extra: the request code. */
    public static String EXTRA_REQUEST_CODE = "com.evtetro.beacon.PERMISSION_REQUEST_CODE";
    /**
     * These values are also passed as the requestPermissions code, so each result returns under
     * the same value.
     */
    public static int REQUEST_TRACKING = 1;
    public static int REQUEST_ONE_TIME_LOCATION = 2;
    public static int REQUEST_PHONE_STATE = 3;

    /**
     * Limits the background request to one try, so a refusal ends in the denial error instead of
     * asking again.
     */
    private boolean askedBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started without the extra: closes at once and does nothing.
        if (!getIntent().getBooleanExtra(EXTRA_PERMISSION_REQUEST, false)) {
            finish();
            return;
        }
        // A missing request code means tracking.
        int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, REQUEST_TRACKING);
        if (requestCode == REQUEST_PHONE_STATE) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 permissions are granted at install, so the result step runs at once
            // with empty arrays.
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        } else if (!LocationPermissions.hasLocationPermission(this)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        } else {
            // Foreground location is already held. The result step may still ask for background
            // location.
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ends here, with no tracking call and no error reported.
        if (requestCode == REQUEST_PHONE_STATE) {
            SignalMonitor.startListening(getApplicationContext());
            finish();
            return;
        }
        // Background location is asked on its own, after the foreground grant (API 30+ wants it so).
        if (requestCode == REQUEST_TRACKING && LocationPermissions.hasLocationPermission(this) && !LocationPermissions.hasTrackingPermission(this) && !askedBackground) {
            // Set before asking, so the second result skips this branch.
            askedBackground = true;
            requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, requestCode);
            return;
        }
        // The outcome is read from the current permission state, not from grantResults, which are
        // empty in the direct calls above. Every path below finishes the activity.
        ISdkManager manager = TrackingManager.create(this);
        if (requestCode == REQUEST_TRACKING && LocationPermissions.hasTrackingPermission(this)) {
            manager.startTracking();
        } else if (requestCode == REQUEST_ONE_TIME_LOCATION && LocationPermissions.hasLocationPermission(this)) {
            manager.getOneTimeLocationUpdate();
        } else {
            // With foreground held, the message names background location, e.g. after a background
            // refusal.
            TrackingStateObserver.getInstance().onError(new TrackingError(TrackingError.PERMISSION_DENIED_ERROR, LocationPermissions.deniedMessage(this)));
        }
        finish();
    }
}
