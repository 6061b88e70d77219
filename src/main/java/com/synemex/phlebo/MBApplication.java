/*
 * Application class that installs Pluto with its network plugin after Hilt injection runs in
 * super.onCreate.
 */
package com.synemex.phlebo;

public final class MBApplication extends Hilt_MBApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        new com.pluto.Pluto.Installer(this).addPlugin(new com.pluto.plugins.network.PlutoNetworkPlugin("network")).install();
    }
}
