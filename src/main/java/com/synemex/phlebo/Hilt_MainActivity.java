package com.synemex.phlebo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MainActivity extends AppCompatActivity implements z3.b {

    /**
     * The field is volatile so the double-checked creation in getComponentManager publishes a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Injection is tied to context availability, so it runs before the activity's onCreate body
     * uses injected members.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_MainActivity.this.inject();
                    }
                });
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided view models are created through the
        // component.
        return x3.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // The unsynchronised check avoids taking the lock once the manager exists; the second
        // check stops two threads creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) a())
                    .injectMainActivity((MainActivity) z3.d_2.a(this));
        }
    }

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before the context
     * becomes available.
     */
    Hilt_MainActivity() {
        super();
        registerContextListener();
    }
}
