/*
 * Drives the app end to end under Robolectric against local test backends. It points the app at
 * those backends through system properties, can cut the network, turns location and GPS on, then
 * launches the app twice. Each run builds the launcher activity and follows every intent it
 * starts. Along the way it accepts the privacy policy and logs in by phone and OTP with all asked
 * permissions granted. The run stops on the web view once tracking reports running or the wait
 * runs out. Every screen is printed as text and saved as a numbered PNG.
 */
package com.synemex.phlebo.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.sdk.intouch.InTouch;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.MainActivity;
import com.synemex.phlebo.Providers;
import com.synemex.phlebo.ui.PrivacyPolicy.PrivacyPolicyActivity;
import com.synemex.phlebo.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubs.collector.Collector;
import stubs.intouch.InTouchServer;
import stubs.phlebo.PhleboBackend;

/**
 * Starts the app under Robolectric as a phone would: the stand-in servers run on this machine,
 * the launcher activity opens, and each activity it starts is followed; every screen is printed
 * and drawn to target/screens/. Then it starts the app a second time, as a user would after
 * logging in. Settings: phone, otp (the OTP to type; by default the one the
 * backend "sent by SMS"), offline=true (no network: the policy comes from the app's asset).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * One application serves both runs, so granted permissions and stored state from the first run
     * are still there in the second.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The counter spans both runs, so file names keep increasing (01-, 02-, …) and no screen from
     * the second run overwrites one from the first.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        PhleboBackend backend = new PhleboBackend();
        // All properties and shadows are set before Providers.start and before the first activity
        // is built.
        System.setProperty("phlebo.api.url", backend.url());
        InTouchServer.shared().addClient("YOUR_INTOUCH_API_KEY", "YOUR_INTOUCH_ACCOUNT_TOKEN");
        Collector collector = new Collector(InTouchServer.shared());
        System.setProperty("tracking.collector.host", "127.0.0.1");
        System.setProperty("tracking.collector.port", String.valueOf(collector.port()));
        // Boolean.getBoolean reads the system property "offline", so only -Doffline=true selects
        // this branch.
        if (Boolean.getBoolean("offline")) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both the default network flag and the active network info are cleared, so a check
            // through either API sees no connection.
            shadowOf(cm).setDefaultNetworkActive(false);
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            System.setProperty("firebase.database.file", new File("stubs/data/firebase-database.json").getAbsolutePath());
        }
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location as a whole and the GPS provider are both enabled, so both kinds of check report
        // location as on.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Providers.start();

        // Each pass starts again from the launcher intent with the same backends, so the second
        // pass shows a start that follows the first pass.
        for (int start = 1; start <= 2; start++) {
            System.out.println("==== start " + start);
            run(backend);
        }
        collector.close();
        backend.close();
    }

    /** Opens the launcher and follows each activity it starts, up to the web app. */
    private void run(PhleboBackend backend) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when a screen starts nothing further, or at the break on the web view.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            show(activity);
            // The isFinishing check skips tapping Accept when the policy activity already closed
            // itself during setup.
            if (activity instanceof PrivacyPolicyActivity && !activity.isFinishing()) {
                System.out.println("> tap Accept");
                activity.findViewById(IdRes.acceptButton).performClick();
            } else if (activity instanceof MainActivity) {
                login((MainActivity) activity, backend);
            } else if (activity instanceof WebViewActivity) {
                WebView webView = activity.findViewById(IdRes.webView);
                System.out.println("web app loaded: " + shadowOf(webView).getLastLoadedUrl());
                // Waits up to 200 polls of 25 ms, about five seconds, then prints the tracking
                // state whatever it is.
                await(InTouch::isRunning, 200);
                System.out.println("tracking running: " + InTouch.isRunning());
                break;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents started by the activity are checked first, then intents started through the
            // application context.
            intent = next != null ? next : shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                System.out.println("-> starts " + intent.getComponent().getShortClassName());
            }
        }
    }

    private void login(MainActivity activity, PhleboBackend backend) throws Exception {
        String phone = System.getProperty("phone", "9876543210");
        System.out.println("> type " + phone + " and tap Send OTP");
        ((EditText) activity.findViewById(IdRes.inputField)).setText(phone);
        activity.findViewById(IdRes.submitButton).performClick();
        // The OTP boxes appear only after the send succeeds, so if they are missing after the
        // wait, the latest toast is printed to show why and login stops.
        if (!await(() -> activity.findViewById(IdRes.et_digit_one) != null, 200)) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        show(activity);
        // The otp property wins; otherwise the OTP the backend recorded for this phone is typed.
        String otp = System.getProperty("otp", backend.otpSentTo(phone));
        System.out.println("> type OTP " + otp + ", allow every permission asked, tap Verify");
        int[] boxes = {IdRes.et_digit_one, IdRes.et_digit_two, IdRes.et_digit_three, IdRes.et_digit_four};
        // Types one digit per box, at most four. A shorter OTP leaves the remaining boxes empty,
        // and extra digits are ignored.
        for (int i = 0; i < boxes.length && i < otp.length(); i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        // Permissions are granted before Verify, so any permission check the app makes afterwards
        // finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The toast record is reset so the wait below sees only toasts caused by this tap.
        ShadowToast.reset();
        activity.findViewById(IdRes.primaryButton).performClick();
        // The wait ends when the activity finishes or a toast appears whose text does not start
        // with "All permissions". A toast that does start that way keeps the wait going.
        await(() -> activity.isFinishing() || (ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().startsWith("All permissions")), 200);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        if (!activity.isFinishing()) {
            show(activity);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper until it is empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to steps times, running the main looper and sleeping 25 ms between checks so
     * background threads can post their results. The final check is returned, so a condition met
     * during the last idle still counts.
     */
    private static boolean await(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /** Prints the screen's texts and writes it as a PNG. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // For example, the third screen overall, shown by MainActivity, is named 03-MainActivity.
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // A view that was never laid out has zero size, and Bitmap.createBitmap rejects a zero
        // size, so such a screen is printed but no image is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            File dir = new File("target/screens");
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only visible views are walked, so a hidden parent hides its whole subtree. A
        // text-bearing EditText prints as field, clickable text as button, and anything else as
        // text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            System.out.println("  [" + kind + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
