/*
 * A singleton that forwards each location, with its two flags, to every registered listener in
 * registration order on the caller's thread. The flags come from the caller and are not computed
 * here.
 */
package com.evtetro.sdk.tracking;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every fix the tracker receives to the registered listeners, with its mock and accuracy
 * flags.
 */
public class LocationChangeObserver {

    private static LocationChangeObserver instance;

    private final List<OnLocationStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized LocationChangeObserver getInstance() {
        if (instance == null) {
            instance = new LocationChangeObserver();
        }
        return instance;
    }

    /**
     * contains uses equals, so two listeners that are equal to each other count as one.
     */
    public void register(OnLocationStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(OnLocationStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * A listener that throws ends this loop, so listeners registered after it miss that fix.
     */
    public void onLocationStateChange(Location location, boolean isMock, boolean isAccurate) {
        for (OnLocationStateChangeListener listener : listeners) {
            listener.onLocationStateChange(location, isMock, isAccurate);
        }
    }

    public interface OnLocationStateChangeListener {
        void onLocationStateChange(Location location, boolean isMock, boolean isAccurate);
    }
}
