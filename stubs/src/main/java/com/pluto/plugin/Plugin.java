/*
 * Stand-in for the Pluto debugger's plugin base (no registry serves it).
 */
package com.pluto.plugin;

import android.app.Application;

public abstract class Plugin {
    private final String identifier;
    private Application application;

    protected Plugin(String identifier) {
        this.identifier = identifier;
    }

    public final void install(Application application) {
        this.application = application;
    }
}
