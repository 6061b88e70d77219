package platform;

import android.location.Location;
import android.location.LocationManager;

/**
 * The GPS state sent with a record: 1 for a GPS fix or an enabled GPS provider, 2 for a fix from
 * another provider, 0 for GPS off.
 */
public abstract class LocationStatusHelper {

    public static int resolveStatus(Location location, int lastStatus) {
        // Without a fix the previous state is kept.
        if (location == null) {
            return lastStatus;
        }
        // A fix from any provider other than GPS counts as 2.
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 2;
    }

    public static int resolveManagerStatus(LocationManager locationManager) {
        // A null manager reads as GPS off (0).
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }
}
