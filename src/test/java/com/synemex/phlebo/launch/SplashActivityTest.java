/*
 * Checks where SplashActivity sends the user: it must finish and start MainActivity when no access
 * token is stored, and WebViewActivity once one is. nextScreen idles the main looper after setup,
 * so any navigation the splash posts has run, and then reads the next started activity.
 * Providers.start runs before each test so the manifest providers exist.
 */
package com.synemex.phlebo.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synemex.phlebo.MainActivity;
import com.synemex.phlebo.Providers;
import com.synemex.phlebo.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        Providers.start();
    }

    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutASessionTheLoginOpens() {
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void aStoredSessionOpensTheWebApp() {
        AppPrefs.INSTANCE.saveAccessToken(RuntimeEnvironment.getApplication(), "token-1");
        assertEquals(WebViewActivity.class.getName(), nextScreen());
    }
}
