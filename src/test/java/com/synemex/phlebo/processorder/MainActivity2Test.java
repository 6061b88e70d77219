package com.synemex.phlebo.processorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private final SharedPreferences profile = RuntimeEnvironment.getApplication()
            .getSharedPreferences("user_prefs", Context.MODE_PRIVATE);

    @Test
    public void theHeaderShowsTheStoredProfileAndLogoutClearsItAndOpensLogin() {
        profile.edit().putString("name", "Asha").putString("user_phone", "9876543210")
                .putString("user_email", "asha@example.com").commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View header = ((NavigationView) activity.findViewById(IdRes.navView)).getHeaderView(0);

        assertEquals("Asha", ((TextView) header.findViewById(IdRes.name)).getText().toString());
        assertEquals("9876543210", ((TextView) header.findViewById(IdRes.phoneNumber)).getText().toString());
        assertEquals(View.GONE, header.findViewById(IdRes.qualificationLayout).getVisibility());
        assertEquals("v 1.7", ((TextView) activity.findViewById(IdRes.version)).getText().toString());

        NavigationView nav = activity.findViewById(IdRes.navView);
        activity.onNavigationItemSelected(nav.getMenu().findItem(IdRes.nav_search_test));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("NAVIGATION_DRAWER/SEARCH_TEST")));

        activity.onNavigationItemSelected(nav.getMenu().findItem(IdRes.nav_logout));
        assertFalse(profile.contains("user_phone"));
        assertFalse(profile.contains("name"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
