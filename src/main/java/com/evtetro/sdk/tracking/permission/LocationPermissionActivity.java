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
 * them: start tracking (request code n) or one fix (request code o). Request code p asks for the
 * phone state and starts listening to it once granted; refused, tracking goes on without it.
 */
public class LocationPermissionActivity extends Activity {

    /** Extra: set when the tracker started this activity. */
    public static String l = "com.evtetro.beacon.PERMISSION_REQUEST";
    /** Extra: the request code. */
    public static String m = "com.evtetro.beacon.PERMISSION_REQUEST_CODE";
    public static int n = 1;
    public static int o = 2;
    public static int p = 3;

    private boolean askedBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra(l, false)) {
            finish();
            return;
        }
        int requestCode = getIntent().getIntExtra(m, n);
        if (requestCode == p) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        } else if (!LocationPermissions.hasLocationPermission(this)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        } else {
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == p) {
            SignalMonitor.startListening(getApplicationContext());
            finish();
            return;
        }
        // Background location is asked on its own, after the foreground grant (API 30+ wants it so).
        if (requestCode == n && LocationPermissions.hasLocationPermission(this) && !LocationPermissions.hasTrackingPermission(this) && !askedBackground) {
            askedBackground = true;
            requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, requestCode);
            return;
        }
        ISdkManager manager = TrackingManager.create(this);
        if (requestCode == n && LocationPermissions.hasTrackingPermission(this)) {
            manager.startTracking();
        } else if (requestCode == o && LocationPermissions.hasLocationPermission(this)) {
            manager.getOneTimeLocationUpdate();
        } else {
            TrackingStateObserver.getInstance().onError(new TrackingError(TrackingError.PERMISSION_DENIED_ERROR, LocationPermissions.deniedMessage(this)));
        }
        finish();
    }
}
