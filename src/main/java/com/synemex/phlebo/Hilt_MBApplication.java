package com.synemex.phlebo;

import android.app.Application;

public abstract class Hilt_MBApplication extends Application implements z3.b {

    /**
     * The component is built lazily through this supplier, with the application itself passed as
     * the context module.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {
                        @Override
                        public Object get() {
                            return DaggerMBApplicationComponent.builder()
                                    .applicationModule(new y3.a_2(Hilt_MBApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return this.componentManager;
    }

    /**
     * The flag makes injection run at most once, even if inject() is called again.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) a())
                    .injectApplication((MBApplication) z3.d_2.a(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are set before any base-class
        // startup code.
        inject();
        super.onCreate();
    }
}
