/*
 * A process-wide singleton that holds connection-state listeners in a copy-on-write list. register
 * ignores null and any listener already present, and unregistering one that is absent does
 * nothing.
 */
package com.evtetro.sdk.tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners for the SDK's connection state.
 */
public class InTouchConnectionObserver {

    private static InTouchConnectionObserver instance;

    private final List<OnConnectionStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Lazy creation under the class lock keeps a single instance across threads.
     */
    public static synchronized InTouchConnectionObserver getInstance() {
        if (instance == null) {
            instance = new InTouchConnectionObserver();
        }
        return instance;
    }

    public void register(OnConnectionStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(OnConnectionStateChangeListener listener) {
        listeners.remove(listener);
    }

    public interface OnConnectionStateChangeListener {
        void onConnectionStateChange(boolean connected);
    }
}
