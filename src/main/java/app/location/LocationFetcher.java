/*
 * Keeps one process-wide instance bound to the application context of the first caller. Each
 * fetchLocation asks a client from LocationClientFactory for a single update, with a 1000 ms
 * interval, delivered on the main looper.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import location.LocationCallback;
import location.LocationClientFactory;
import location.LocationRequest;

/**
 * Fetches one fresh fix and hands it to the callback as a location.LocationResult.
 */
public class LocationFetcher {

    private static LocationFetcher instance;

    private final Context context;

    private LocationFetcher(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, the contexts of later callers are ignored.
     */
    public static synchronized LocationFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new LocationFetcher(context.getApplicationContext());
        }
        return instance;
    }

    public void fetchLocation(LocationCallback callback) {
        LocationRequest request = new LocationRequest.Builder(1000L)
                .setNumUpdates(1)
                .build();
        LocationClientFactory.create(context).requestUpdates(request, callback, Looper.getMainLooper());
    }
}
