/*
 * Base Application that builds the app's component on demand through ApplicationComponentManager
 * and injects itself once at the start of onCreate. The supplier creates a
 * DaggerMBApplicationComponent bound to this application, generatedComponent() returns the
 * manager's component, and inject() casts it to ApplicationInjector.
 */
package com.synemex.phlebo;

import android.app.Application;

public abstract class Hilt_MBApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerMBApplicationComponent.builder()
                                    .applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_MBApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    protected void inject() {
        // The injected flag makes every call after the first do nothing.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent())
                    .injectApplication(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so MBApplication's code after its own super call
        // sees an injected instance.
        inject();
        super.onCreate();
    }
}
