package com.synemex.phlebo;

/**
 * Injects the application instance.
 */
public interface ApplicationInjector {
    /**
     * Implemented with an empty body by the generated application component.
     */
    void injectApplication(MBApplication application);
}
