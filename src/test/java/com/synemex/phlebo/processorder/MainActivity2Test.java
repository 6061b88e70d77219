/*
 * Checks the navigation drawer of MainActivity2. With no qualification the header's qualification
 * row is hidden, and the version label reads "v 1.7". Choosing the search-test item writes an
 * Analytics log line starting with NAVIGATION_DRAWER/SEARCH_TEST. The item is passed to
 * onNavigationItemSelected directly instead of being tapped, and ShadowLog captures the log line.
 */
package com.synemex.phlebo.processorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.synemex.phlebo.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    @Test
    public void theDrawerHidesAnEmptyQualificationShowsTheVersionAndLogsAChoice() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The drawer's first header view holds the qualification row.
        View header = ((NavigationView) activity.findViewById(IdRes.navView)).getHeaderView(0);

        assertEquals(View.GONE, header.findViewById(IdRes.qualificationLayout).getVisibility());
        assertEquals("v 1.7", ((TextView) activity.findViewById(IdRes.version)).getText().toString());

        NavigationView nav = activity.findViewById(IdRes.navView);
        activity.onNavigationItemSelected(nav.getMenu().findItem(IdRes.nav_search_test));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("NAVIGATION_DRAWER/SEARCH_TEST")));
    }
}
