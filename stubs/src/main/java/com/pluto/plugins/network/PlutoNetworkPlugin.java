/*
 * Stand-in for the Pluto debugger's network plugin (no registry serves it); the app's own
 * com.pluto.plugins.network.PlutoInterceptor is the interceptor it pairs with.
 */
package com.pluto.plugins.network;

import com.pluto.plugin.Plugin;

public final class PlutoNetworkPlugin extends Plugin {
    public PlutoNetworkPlugin(String identifier) {
        super(identifier);
    }
}
