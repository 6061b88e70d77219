/*
 * Drives tracking through the InTouch facade under Robolectric. Each test resets the app with
 * Tracker.setUp, creates the InTouch init provider and registers a listener that writes start,
 * stop and error events into a list. The tests then check the exact event sequence, plus the
 * service, activity or binding side effects, for start and stop, a push message delivered through
 * FCM, a missing registration and missing location permissions. Robolectric does not run started
 * services itself, so the tests build BeaconTrackerService, or the FCM service, from the recorded
 * intent or the manifest entry.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.evtetro.sdk.intouch.InTouch;
import com.evtetro.sdk.intouch.InTouchInitProvider;
import com.evtetro.sdk.tracking.Config;
import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;
import com.evtetro.sdk.tracking.permission.LocationPermissionActivity;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.ConfigStore;

/** S8: tracking control through the facade InTouch. */
@RunWith(RobolectricTestRunner.class)
public class TrackingControlTest {

    private Application app;
    /**
     * JUnit creates a new test instance, and so an empty list, for each test. Assertions compare
     * the whole sequence, so any extra event fails them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = Tracker.setUp(null);
        // Creates the provider under that authority before any InTouch call, as the system would
        // at process start.
        Robolectric.setupContentProvider(InTouchInitProvider.class, "com.synemex.phlebo.intouch-init");
        InTouch.addTrackingStateListener(Tracker.events(events));
    }

    @Test
    public void startRunsServiceInForegroundAndStopEndsIt() throws Exception {
        InTouch.addNotificationIconsAndTitle(0, 0, "Phlebo tracking", "On duty");
        InTouch.startTracking();
        // This is checked straight after the call, with no await, so the start event must be
        // delivered synchronously.
        assertEquals(Collections.singletonList("start"), events);
        assertTrue(InTouch.isRunning());

        // await returns the Intent once one has been recorded. Robolectric only records
        // startService, so the service is built and started by hand below.
        Intent started = Tracker.await(() -> Tracker.startedService(app));
        ServiceController<BeaconTrackerService> service =
                Robolectric.buildService(BeaconTrackerService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Phlebo tracking", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("On duty", notification.extras.getString(Notification.EXTRA_TEXT));

        InTouch.stopTracking();
        assertEquals(Arrays.asList("start", "stop"), events);
        assertFalse(InTouch.isRunning());
        // stopTracking must have asked to stop the service. Destroying it by hand afterwards lets
        // its teardown clear serviceRunning.
        assertEquals(BeaconTrackerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(BeaconTrackerService.serviceRunning);
    }

    @Test
    public void pushOfType0ThroughFcmRestartsEnabledTracking() throws Exception {
        ConfigStore.getInstance().setBeaconEnabled(app, true);
        // FCM binds to the one service the manifest declares for messaging events (a new binding per test)
        FcmBroadcastProcessor.reset();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> declared = app.getPackageManager().queryIntentServices(event, 0);
        // The push route only works when exactly one service in the manifest handles
        // MESSAGING_EVENT.
        assertEquals(1, declared.size());
        ComponentName name = new ComponentName(app, declared.get(0).serviceInfo.name);
        Service service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class)).create().get();
        // Maps bindService for that component to the built service's binder, so the FCM broadcast
        // reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(event));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("google.message_id", "0:18").putExtra("from", "1234567890")
                .putExtra("data", "{\"type\":0,\"title\":\"t\",\"message\":\"m\"}"));

        // The test waits for the first event rather than asserting right after the broadcast.
        Tracker.await(() -> !events.isEmpty());
        assertTrue(InTouch.isRunning());
        assertEquals(Collections.singletonList("start"), events);
    }

    @Test
    public void startWithoutRegistrationReportsInitializationError() throws Exception {
        // Without the device response saved by Tracker.setUp, start must fail with a single error
        // event and start no service.
        ConfigStore.getInstance().clear(app);
        InTouch.startTracking();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("error "));
        assertFalse(InTouch.isRunning());
        assertNull(Tracker.startedService(app));
    }

    @Test
    public void missingPermissionIsReportedWhenAskingIsOff() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Only background location is denied and asking is turned off, so the facade must report
        // error code 3 and open no permission screen.
        new Config.Builder(app).setEnableRequestPermissionIfMissing(false).build();
        InTouch.startTracking();
        assertEquals(Collections.singletonList("error 3 Background location permission access denied"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingPermissionIsAskedAndTrackingStartsOnceGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        InTouch.startTracking();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(LocationPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(events.isEmpty());

        LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class, ask).create().get();
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Empty arrays are passed, yet start is expected, so the result must follow the
        // permissions granted just above.
        activity.onRequestPermissionsResult(LocationPermissionActivity.REQUEST_TRACKING, new String[0], new int[0]);
        assertEquals(Collections.singletonList("start"), events);
        assertTrue(activity.isFinishing());
    }
}
