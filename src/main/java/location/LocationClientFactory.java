/*
 * Chooses the location source once, when the client is created. The fused client is used when the
 * Play services LocationServices class is on the classpath and GoogleApiAvailability reports
 * SUCCESS for this device; otherwise the platform client is used.
 */
package location;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.evtetro.sdk.tracking.core.utils.Utils;

public abstract class LocationClientFactory {

    public static LocationClient create(Context context) {
        if (Utils.isOnClasspath("com.google.android.gms.location.LocationServices")
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return new FusedLocationClient(context);
        }
        return new PlatformLocationClient(context);
    }
}
