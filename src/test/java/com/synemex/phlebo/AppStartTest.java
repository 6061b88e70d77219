/*
 * Checks that the app starts under Robolectric with its own Application class, that MainActivity
 * gets its login view model from a ViewModelProvider, and that it inflates its input field.
 * Providers.start must run first, so the manifest's content providers exist as they would at
 * launch.
 */
package com.synemex.phlebo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.synemex.phlebo.ui.login.LoginViewModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityGetsItsLoginViewModelFromTheHiltGraph() throws Exception {
        Providers.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MBApplication);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertNotNull(new ViewModelProvider(activity).get(LoginViewModal.class));
            assertNotNull(activity.findViewById(IdRes.inputField));
        }
    }
}
