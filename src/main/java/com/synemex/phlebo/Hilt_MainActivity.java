/*
 * Base activity that attaches MainActivity to the app's component graph. The constructor registers
 * a context-available listener whose callback calls inject(). inject() gets the activity component
 * from a lazily created ActivityComponentManager and passes this activity to MainActivityInjector
 * once. getDefaultViewModelProviderFactory wraps AppCompatActivity's factory in Hilt's so that
 * Hilt view models can be created.
 */
package com.synemex.phlebo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MainActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile plus componentLock form a double-checked lazy init, so concurrent callers of
     * getComponentManager get the same manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so subclasses can supply another manager; getComponentManager calls it at most
     * once per activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag stops a repeated context callback from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent())
                    .injectMainActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        registerContextListener();
    }
}
