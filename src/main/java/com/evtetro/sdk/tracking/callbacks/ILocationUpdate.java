/*
 * Callback contract delivering each location fix, with cache and server-sync flags, or an error
 * message.
 */
package com.evtetro.sdk.tracking.callbacks;

import android.location.Location;

import androidx.annotation.Keep;

@Keep
public interface ILocationUpdate {
    void onLocationUpdate(Location location, boolean is_cached, boolean was_synced_with_server);

    void onError(String error);
}
