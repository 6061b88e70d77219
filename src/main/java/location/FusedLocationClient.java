/*
 * Adapts the app's LocationClient to Play services' FusedLocationProviderClient. getLastLocation
 * wraps one cached fix in a LocationResult. requestUpdates builds a fused request from the app's
 * LocationRequest, wraps the app callback in a fused callback and records the pair in a map, which
 * removeUpdates uses to unregister it.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * LocationClient over the Play services fused location provider.
 */
@SuppressLint("MissingPermission")
class FusedLocationClient implements LocationClient {

    /**
     * Indexed by the app's priority value 0 to 3, in this order.
     */
    private static final int[] PRIORITIES = {Priority.PRIORITY_HIGH_ACCURACY,
            Priority.PRIORITY_BALANCED_POWER_ACCURACY, Priority.PRIORITY_LOW_POWER, Priority.PRIORITY_PASSIVE};

    private final FusedLocationProviderClient client;
    /**
     * Keys are app callbacks; each maps to the one fused callback currently registered for it.
     */
    private final Map<LocationCallback, com.google.android.gms.location.LocationCallback> callbacks = new HashMap<>();

    FusedLocationClient(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void getLastLocation(LocationCallback callback) {
        // When no fix is cached the callback gets null, not an empty result.
        client.getLastLocation()
                .addOnSuccessListener(location -> callback.onSuccess(location == null ? null
                        : new LocationResult(Collections.singletonList(location))))
                .addOnFailureListener(callback::onFailure);
    }

    @Override
    public void requestUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        com.google.android.gms.location.LocationRequest.Builder builder =
                new com.google.android.gms.location.LocationRequest.Builder(
                        PRIORITIES[Math.min(Math.max(request.priority, 0), 3)], request.interval)
                        .setMinUpdateIntervalMillis(request.fastestInterval)
                        .setMaxUpdateDelayMillis(request.maxWaitTime);
        // Zero or a negative count leaves the number of updates uncapped.
        if (request.numUpdates > 0) {
            builder.setMaxUpdates(request.numUpdates);
        }
        com.google.android.gms.location.LocationCallback fused = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(com.google.android.gms.location.LocationResult result) {
                callback.onSuccess(new LocationResult(result.getLocations()));
            }
        };
        // Registering the same callback again first stops its earlier fused updates, so it never
        // receives two streams.
        removeUpdates(callback);
        callbacks.put(callback, fused);
        client.requestLocationUpdates(builder.build(), fused, looper)
                .addOnFailureListener(callback::onFailure);
    }

    @Override
    public void removeUpdates(LocationCallback callback) {
        // An unknown or already removed callback is ignored.
        com.google.android.gms.location.LocationCallback fused = callbacks.remove(callback);
        if (fused != null) {
            client.removeLocationUpdates(fused);
        }
    }
}
