/*
 * Stand-in for the Pluto on-device debugger (no registry serves it): the installer takes the
 * app's plugins and installs them; there is no debugger UI.
 */
package com.pluto;

import android.app.Application;

import com.pluto.plugin.Plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pluto {
    private static List<Plugin> installed = Collections.emptyList();

    private Pluto() {
    }

    public static final class Installer {
        private final Application application;
        private final List<Plugin> plugins = new ArrayList<>();

        public Installer(Application application) {
            this.application = application;
        }

        public Installer addPlugin(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public void install() {
            for (Plugin plugin : plugins) {
                plugin.install(application);
            }
            installed = Collections.unmodifiableList(new ArrayList<>(plugins));
        }
    }
}
