package com.evtetro.sdk.tracking.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Location permission checks of the tracker.
 */
public final class LocationPermissions {

    /**
     * Log prefix.
     */
    public static final String LOG_PREFIX = "[Beacon] ";

    /**
     * Fine or coarse location is granted: enough for one fix.
     */
    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough; coarse alone also counts.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Background tracking also needs background location from API 29 on.
     */
    public static boolean hasTrackingPermission(Context context) {
        // Below API 29 (Q) the foreground grant also covers background use.
        return hasLocationPermission(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
    }

    /**
     * Names the permission that is missing.
     */
    public static String deniedMessage(Context context) {
        // Meant for when something is missing: with foreground held, the gap must be background.
        return hasLocationPermission(context) ? "Background location permission access denied" : "Location permission access denied";
    }

    private static boolean granted(Context context, String permission) {
        // ContextCompat works on every API level; below 23, install-time permissions read as
        // granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
