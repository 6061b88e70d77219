package com.synemex.phlebo;

/**
 * Injects the main activity instance.
 */
public interface MainActivityInjector {
    /**
     * Implemented with an empty body by the generated activity component.
     */
    void injectMainActivity(MainActivity mainActivity);
}
