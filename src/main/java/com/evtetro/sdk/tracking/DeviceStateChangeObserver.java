/*
 * A process-wide singleton that fans state updates out to listeners. Each of the three notify
 * methods passes its argument to every listener, in registration order, on the calling thread.
 */
package com.evtetro.sdk.tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners the network and GPS state and the detected activity after each
 * batch of fixes.
 */
public class DeviceStateChangeObserver {

    private static DeviceStateChangeObserver instance;

    /**
     * A copy-on-write list lets a listener unregister itself, or lets others register, while a
     * notify loop runs. The loop walks a snapshot, so such changes apply from the next call.
     */
    private final List<OnDeviceStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that two threads calling it for the first time at once cannot create two
     * instances.
     */
    public static synchronized DeviceStateChangeObserver getInstance() {
        if (instance == null) {
            instance = new DeviceStateChangeObserver();
        }
        return instance;
    }

    public void register(OnDeviceStateChangeListener listener) {
        // Null and duplicates are ignored, so a listener registered twice still gets one callback
        // per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered, or null, does nothing.
     */
    public void unregister(OnDeviceStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void isGprsAvailable(boolean available) {
        for (OnDeviceStateChangeListener listener : listeners) {
            listener.isGprsAvailable(available);
        }
    }

    public void isGpsAvailable(boolean available) {
        for (OnDeviceStateChangeListener listener : listeners) {
            listener.isGpsAvailable(available);
        }
    }

    public void onDeviceStateChange(int activityType) {
        for (OnDeviceStateChangeListener listener : listeners) {
            listener.onDeviceStateChange(activityType);
        }
    }

    public interface OnDeviceStateChangeListener {
        void isGprsAvailable(boolean available);

        void isGpsAvailable(boolean available);

        /**
         * @param activityType a DetectedActivity type
         */
        void onDeviceStateChange(int activityType);
    }
}
