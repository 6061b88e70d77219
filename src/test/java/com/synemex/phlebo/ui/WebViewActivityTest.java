/*
 * Tests the main web screen. It loads the session's orders page and exposes itself to the page
 * under the name "android". It starts InTouch tracking when all permissions are granted. It hands
 * barcodes, location fixes and picked files to the page as DOM events or callbacks. setUp
 * registers the app's key pair with the shared InTouch server, creates the manifest providers,
 * clears the tracker's stored config, saves a session token and user, and turns GPS on. tearDown
 * waits until the screen's sign-in has either stored a device registration or shown a toast. The
 * InTouch server and ConfigStore are shared across tests, so ConfigStore is cleared and the
 * sign-in is awaited around every test.
 */
package com.synemex.phlebo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtetro.sdk.intouch.InTouch;
import com.evtetro.sdk.intouch.trips.vo.triprequest.LatLng;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.MainActivity;
import com.synemex.phlebo.Providers;
import com.synemex.phlebo.R;
import com.synemex.phlebo.location.GetCurrentLocationActivity;
import com.synemex.phlebo.model.auth.login.User;
import com.synemex.phlebo.scanner.ScanBarcodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.ConfigStore;
import app.dialog.AppPrefs;
import stubs.intouch.InTouchServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        // These are the credentials the screen signs in with. The server must know them before the
        // screen opens, as the unknown-account test shows by changing the secret.
        InTouchServer.shared().addClient("YOUR_INTOUCH_API_KEY", "YOUR_INTOUCH_ACCOUNT_TOKEN");
        Providers.start();
        // the tracker's store outlives a test, as a process outlives a screen
        ConfigStore.getInstance().clear(app);
        // The token is the last path part of the start URL checked in the first test. Logout must
        // later clear it.
        AppPrefs.INSTANCE.saveAccessToken(app, "token-7");
        AppPrefs.INSTANCE.saveUser(app, new Gson().fromJson("{\"phleboId\":42,\"name\":\"Asha\"}", User.class));
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        // the screen's InTouch sign-in answers on the main thread: let it answer in this test, not the next
        await(() -> ConfigStore.getInstance().getDeviceResponse(app) != null || ShadowToast.getLatestToast() != null);
    }

    private void grantAll() {
        // Granting every runtime permission the screen asks for keeps the settings dialog away.
        // The test that skips this sees the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Idles the main looper and sleeps 25 ms up to 200 times, about five seconds, so queued
     * callbacks can run. It fails if the condition still does not hold afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private WebViewActivity open() {
        return Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    @Test
    public void theWebAppOpensOnTheSessionsOrdersWithTheBridgeAndTrackingStarts() throws Exception {
        grantAll();
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(IdRes.webView);

        assertEquals("https://phlebo.synemex.in/#/order/token-7", shadowOf(webView).getLastLoadedUrl());
        assertSame(activity, shadowOf(webView).getJavascriptInterface("android"));
        assertNull(ShadowDialog.getLatestDialog());
        // Tracking starts only after the asynchronous sign-in, so it is awaited instead of
        // asserted at once.
        await(InTouch::isRunning);
    }

    @Test
    public void anUnknownInTouchAccountIsToldAndTrackingDoesNotRun() throws Exception {
        grantAll();
        // Registering the same key with another secret makes the screen's sign-in fail. The toast
        // must start with ":- ACCESS_DENIED;" and tracking must stay off.
        InTouchServer.shared().addClient("YOUR_INTOUCH_API_KEY", "another-account");
        open();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(":- ACCESS_DENIED;"));
        assertFalse(InTouch.isRunning());
    }

    @Test
    public void missingPermissionsShowTheSettingsDialog() {
        // grantAll is skipped here, so the permission check fails and the dialog with the
        // permission title opens.
        WebViewActivity activity = open();
        TextView title = ShadowDialog.getLatestDialog().findViewById(IdRes.tv_dialog_title);
        assertEquals(activity.getString(R.string.permission_dialog_title), title.getText().toString());
    }

    @Test
    public void backLeavesFromTheOrdersListAndGoesBackElsewhere() {
        grantAll();
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(IdRes.webView);
        // With history available, back on a single order's page must go back inside the web view.
        // On the orders list it must finish the activity instead.
        shadowOf(webView).setCanGoBack(true);
        webView.loadUrl("https://phlebo.synemex.in/#/order/17");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        webView.loadUrl("https://phlebo.synemex.in/#/orders");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetCameraAndLocation() {
        grantAll();
        WebView webView = open().findViewById(IdRes.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        boolean[] granted = new boolean[2];
        // The request from the app's own origin must be granted and the foreign one refused. The
        // array starts false, so the foreign case also passes if neither grant nor deny is called.
        chrome.onPermissionRequest(request("https://phlebo.synemex.in", granted, 0));
        chrome.onPermissionRequest(request("https://elsewhere.example", granted, 1));
        assertArrayEquals(new boolean[] {true, false}, granted);

        boolean[] geo = new boolean[1];
        // The callback stores the allow flag, which must be true for the app's own origin.
        chrome.onGeolocationPermissionsShowPrompt("https://phlebo.synemex.in", (origin, allow, retain) -> geo[0] = allow);
        assertTrue(geo[0]);
    }

    /**
     * Builds a request from the given origin that asks only for video capture. grant and deny
     * write the outcome into the given slot.
     */
    private static PermissionRequest request(String origin, boolean[] granted, int index) {
        return new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted[index] = true;
            }

            @Override
            public void deny() {
                granted[index] = false;
            }
        };
    }

    @Test
    public void aScannedBarcodeReachesThePage() {
        grantAll();
        // Starting an activity not declared in the manifest now throws, so the scanner and capture
        // activities must be declared.
        shadowOf(app).checkActivities(true);
        WebViewActivity activity = open();
        activity.startBarcodeScanner();
        Intent scanIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanBarcodeActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The scanner is opened with the intent the screen started and in turn starts
        // CaptureActivity. An OK result carrying SCAN_RESULT must make it finish with its own
        // result.
        ScanBarcodeActivity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, scanIntent).setup().get();
        Intent capture = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SMP-0042"));
        assertTrue(scanner.isFinishing());

        // Passing the scanner's result back must make the screen dispatch setBarcodeEvent with the
        // scanned text as its detail.
        shadowOf(activity).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.dispatchEvent(new CustomEvent(\"setBarcodeEvent\", { detail: \"SMP-0042\" }));",
                shadowOf((WebView) activity.findViewById(IdRes.webView)).getLastEvaluatedJavascript());
    }

    @Test
    public void theCurrentLocationReachesThePage() throws Exception {
        grantAll();
        shadowOf(app).checkActivities(true);
        WebViewActivity activity = open();
        activity.startLocationTracking();
        Intent locate = shadowOf(activity).getNextStartedActivityForResult().intent;
        GetCurrentLocationActivity locator = Robolectric.buildActivity(GetCurrentLocationActivity.class, locate).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        fix.setTime(System.currentTimeMillis());
        // The locator activity finishes once it gets this simulated GPS fix, and await polls for
        // that.
        shadowOf(locationManager).simulateLocation(fix);
        await(locator::isFinishing);

        shadowOf(activity).receiveResult(locate, shadowOf(locator).getResultCode(), shadowOf(locator).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The coordinates reach the page as "latitude,longitude" in a setLatLongFromApp event.
        assertEquals("window.dispatchEvent(new CustomEvent(\"setLatLongFromApp\", { detail: \"12.97,77.59\" }));",
                shadowOf((WebView) activity.findViewById(IdRes.webView)).getLastEvaluatedJavascript());
    }

    @Test
    public void getLocationGivesNothingBeforeAFixAndReadableCoordinatesAfter() throws Exception {
        grantAll();
        WebViewActivity activity = open();
        // Before any location result arrives, getLocation returns null.
        assertNull(activity.getLocation());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        // The private callback is called directly with a result, so no location client has to
        // deliver a fix.
        Field callback = WebViewActivity.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(activity)).onLocationResult(LocationResult.create(List.of(fix)));
        LatLng at = activity.getLocation();
        // A delta of 0 requires the exact coordinates that were fed in.
        assertEquals(12.97, at.getLatitude(), 0);
        assertEquals(77.59, at.getLongitude(), 0);
        // a page sees only annotated methods of a returned object
        assertTrue(LatLng.class.getMethod("getLatitude").isAnnotationPresent(JavascriptInterface.class));
        assertTrue(LatLng.class.getMethod("getLongitude").isAnnotationPresent(JavascriptInterface.class));
    }

    @Test
    public void logoutClearsTheSessionStopsTrackingAndOpensLogin() throws Exception {
        grantAll();
        WebViewActivity activity = open();
        await(InTouch::isRunning);
        // Logout must clear the token to an empty string rather than null, stop tracking, and open
        // MainActivity while finishing this screen.
        activity.logout();

        assertEquals("", AppPrefs.INSTANCE.getSessionToken(app));
        assertTrue(!InTouch.isRunning());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedFileIsHandedToThePageOnce() {
        grantAll();
        // A camera app that resolves for image capture is registered so the chooser offers a
        // capture intent as its first initial intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // public folders lie under external storage, as on a phone
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        WebView webView = open().findViewById(IdRes.webView);
        WebViewActivity activity = (WebViewActivity) webView.getContext();
        Uri[][] received = new Uri[1][];
        int[] calls = new int[1];
        // onShowFileChooser must return true, meaning the screen takes the callback. A null params
        // argument is accepted.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> {
            received[0] = value;
            calls[0]++;
        }, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the camera app writes the photo through the app's FileProvider
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // A content URI as the capture output means the photo target is handed out through a
        // provider, not as a file path.
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        // A second result for the same chooser must be ignored. The callback stays at one call,
        // and it keeps the first URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/8")));
        assertEquals(1, calls[0]);
        assertEquals("content://media/7", received[0][0].toString());
    }
}
