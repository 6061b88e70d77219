package com.evtetro.sdk.tracking.core.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

/**
 * Small static helpers of the tracker.
 */
public abstract class Utils {

    /**
     * Returns its argument, so a value can be checked inline, e.g. x = checkNotNull(y, "y").
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Class.forName also initializes the class when it is found.
     */
    public static boolean isOnClasspath(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the fix comes from a mock provider (before API 18: when mock locations are
     * allowed in the settings).
     */
    public static boolean checkMockLocations(Context context, Location location) {
        // isMock from API 31 (S); isFromMockProvider covers API 18 to 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location.isFromMockProvider();
        }
        // Only the exact string "0" counts as off, so a null setting counts as allowed.
        return !"0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
    }

    /**
     * True when the fix reports an accuracy radius no larger than the threshold in metres.
     */
    public static boolean isAccurateLocation(Location location, float threshold) {
        // A fix with no accuracy is never accurate, whatever the threshold.
        return location.hasAccuracy() && location.getAccuracy() <= threshold;
    }
}
