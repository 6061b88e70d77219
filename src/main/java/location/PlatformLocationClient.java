/*
 * Serves location requests from the platform LocationManager. getLastLocation picks the newest
 * cached fix across the enabled providers. requestUpdates registers one LocationListener per
 * callback and keeps it in a map, so removeUpdates can find that listener and unregister it. Each
 * request first drops any earlier registration for the same callback, so a callback holds at most
 * one listener at a time. Exceptions from the last-location lookup or from registration reach the
 * callback through onFailure instead of being thrown.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * LocationClient over the platform LocationManager: GPS for priority 0, the network provider
 * otherwise, whichever of them is enabled.
 */
@SuppressLint("MissingPermission")
class PlatformLocationClient implements LocationClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    PlatformLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void getLastLocation(LocationCallback callback) {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix by getTime wins. With fixes at 1000 and 5000 ms from two
                // providers, the 5000 fix is delivered. On a tie, the fix from the provider listed
                // first is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            // When no enabled provider has a cached fix, onSuccess receives null rather than an
            // empty LocationResult.
            callback.onSuccess(best == null ? null : new LocationResult(Collections.singletonList(best)));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void requestUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Removing first means a repeated request for the same callback replaces the old listener
        // instead of leaving two registered.
        removeUpdates(callback);
        // Priority 0 asks for GPS and any other priority asks for the network provider. If that
        // provider is disabled, the other one is taken without a second check, so registration
        // alone decides whether it works.
        String provider = request.priority == 0 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            provider = provider.equals(LocationManager.GPS_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        }
        LocationListener listener = new LocationListener() {
            private int received;

            @Override
            public void onLocationChanged(Location location) {
                callback.onSuccess(new LocationResult(Collections.singletonList(location)));
                // The received counter belongs to this listener. With numUpdates 3, the third fix
                // is still delivered and then the listener is removed; with numUpdates 0 the
                // listener is never removed here.
                if (request.numUpdates > 0 && ++received >= request.numUpdates) {
                    removeUpdates(callback);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // The minimum time passed is the fastest interval, not the interval, and the minimum
            // distance is 0. maxWaitTime is not used by this client.
            locationManager.requestLocationUpdates(provider, request.fastestInterval, 0f, listener, looper);
            // The listener is stored only after registration succeeds, so a failed request leaves
            // no map entry behind for removeUpdates.
            listeners.put(callback, listener);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void removeUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
