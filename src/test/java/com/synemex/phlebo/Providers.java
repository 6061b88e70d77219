package com.synemex.phlebo;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Creates the manifest's content providers, as Android does when it starts the app; Robolectric
 * leaves that to the test.
 */
public final class Providers {
    private Providers() {
    }

    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            // create(info) attaches each manifest entry to its provider, as Android does, before
            // onCreate; calling start again creates them anew.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
        }
    }
}
