/*
 * A singleton that forwards tracking lifecycle events (start, stop and errors) to every registered
 * listener, in registration order, on the calling thread. LocationPermissionActivity reports
 * permission refusals through onError.
 */
package com.evtetro.sdk.tracking;

import com.evtetro.sdk.tracking.utils.TrackingError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners when tracking starts, stops or fails.
 */
public class TrackingStateObserver {

    private static TrackingStateObserver instance;

    /**
     * Copy-on-write, so a listener may unregister from inside its own callback without disturbing
     * the loop in progress.
     */
    private final List<OnTrackingStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized TrackingStateObserver getInstance() {
        if (instance == null) {
            instance = new TrackingStateObserver();
        }
        return instance;
    }

    public void register(OnTrackingStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(OnTrackingStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * With no listeners registered, these calls do nothing. Events are not kept for listeners that
     * register later.
     */
    public void onStart() {
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onTrackingStart();
        }
    }

    public void onStop() {
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onTrackingStop();
        }
    }

    public void onError(TrackingError error) {
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onError(error);
        }
    }

    public interface OnTrackingStateChangeListener {
        void onTrackingStart();

        void onTrackingStop();

        void onError(TrackingError trackingError);
    }
}
