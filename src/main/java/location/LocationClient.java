package location;

import android.os.Looper;

/**
 * Location source of the tracker: the fused provider of Play services, or the platform
 * LocationManager where Play services are missing.
 */
public interface LocationClient {

    void getLastLocation(LocationCallback callback);

    /**
     * Calling again with the same callback replaces its earlier request. Updates arrive on looper.
     */
    void requestUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    void removeUpdates(LocationCallback callback);
}
