/*
 * Stand-in for the Pluto debugger's plugin base (no registry serves it).
 */
package com.pluto.plugin;

public abstract class Plugin {
    /**
     * The identifier is ignored in this stub, whereas Pluto's own Plugin keeps it as the plugin's
     * identifier.
     */
    protected Plugin(String identifier) {
    }
}
