/*
 * Stand-in for the Pluto on-device debugger (no registry serves it): the installer takes the
 * app's plugins; there is no debugger UI to install them into.
 */
package com.pluto;

import android.app.Application;

import com.pluto.plugin.Plugin;

public final class Pluto {
    private Pluto() {
    }

    public static final class Installer {
        public Installer(Application application) {
        }

        public Installer addPlugin(Plugin plugin) {
            return this;
        }

        public void install() {
        }
    }
}
