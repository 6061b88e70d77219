/*
 * Covers the first-run privacy policy screen. Offline it shows the bundled policy. Online it reads
 * the policy from a database loaded from the JSON file named by the firebase.database.file system
 * property, and it falls back to the bundled text when no file is set. Once first_time is false in
 * the appInfo preferences, the screen forwards straight to SplashActivity. tearDown clears the
 * property so one test's file does not leak into the next.
 */
package com.synemex.phlebo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.Providers;
import com.synemex.phlebo.launch.SplashActivity;
import com.synemex.phlebo.ui.PrivacyPolicy.PrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Providers.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void firstRunOfflineShowsTheBundledPolicyAndAcceptOpensSplash() {
        // Both calls are needed for the device to look offline: no active default network and no
        // active network info.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        assertEquals("Privacy Policy", ((TextView) activity.findViewById(IdRes.titleText)).getText().toString());
        // The bundled policy has five entries, while the live policy below has only one, so the
        // count tells the two sources apart.
        assertEquals(5, ((RecyclerView) activity.findViewById(IdRes.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.contentLayout).getVisibility());

        activity.findViewById(IdRes.acceptButton).performClick();
        // Accepting stores first_time as false, which is what makes later runs skip straight to
        // splash, as the last test checks.
        assertFalse(context.getSharedPreferences("appInfo", Context.MODE_PRIVATE).getBoolean("first_time", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineTheLivePolicyComesFromTheDatabase() throws Exception {
        File db = File.createTempFile("policy", ".json");
        // The header title and content and a one-item disclosure list sit under the mbrunnr node,
        // which is where this test expects the screen to read.
        Files.write(db.toPath(), ("{\"mbrunnr\":{\"header\":{\"title\":\"Live policy\",\"content\":\"v2\"},"
                + "\"disclosureList\":[{\"title\":\"Location\",\"content\":\"always\"}]}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", db.getPath());
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Idling lets the database callback run on the main thread before the title and list are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Live policy", ((TextView) activity.findViewById(IdRes.titleText)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(IdRes.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.contentLayout).getVisibility());
    }

    @Test
    public void onlineWithoutTheDatabaseTheBundledPolicyIsShown() {
        // No database file is set here, so the screen must fall back to the bundled title and
        // still show its content.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Privacy Policy", ((TextView) activity.findViewById(IdRes.titleText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.contentLayout).getVisibility());
    }

    @Test
    public void laterRunsGoStraightToSplash() {
        // commit writes synchronously, so the activity sees the flag when it is created.
        context.getSharedPreferences("appInfo", Context.MODE_PRIVATE).edit().putBoolean("first_time", false).commit();
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
