/*
 * Drives the login flow end to end: each test starts MainActivity against a PhleboBackend stub and
 * moves from mobile number to OTP to WebViewActivity, covering refusals, resend, SMS autofill,
 * network failure and permission dialogs. Work that finishes off the main thread is observed by
 * draining the main looper in await() until a condition holds. Helpers come in a fixed order:
 * sendOtp() must run first so the four OTP boxes exist for typeOtp(), and grantAll() must run
 * before the login click unless the test wants the permission dialog.
 */
package com.synemex.phlebo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.MainActivity;
import com.synemex.phlebo.Providers;
import com.synemex.phlebo.R;
import com.synemex.phlebo.launch.SplashActivity;
import com.synemex.phlebo.processorder.MainActivity2;
import com.synemex.phlebo.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialog.AppPrefs;
import stubs.phlebo.PhleboBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Ten digits, so it passes the number check; its last four digits, 3210, reappear in the
     * expected profile name.
     */
    private static final String NUMBER = "9876543210";
    private final Context context = RuntimeEnvironment.getApplication();
    private PhleboBackend backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh stub per test, so OTPs and sessions from one test never reach the next.
        backend = new PhleboBackend();
        // The app reads its API base URL from this property, so it has to be set before
        // Providers.start() and before the activity is built.
        System.setProperty("phlebo.api.url", backend.url());
        Providers.start();
        // Location is switched on and GPS enabled before the activity exists, so MainActivity
        // starts with location already available.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() runs create, start, resume and visible, so the views can be found and clicked at
        // once.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so a later test class does not reach a backend that is already closed.
        System.clearProperty("phlebo.api.url");
        backend.close();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, draining the main looper each
     * round so callbacks posted from background threads run; the final assertion fails the test if
     * the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private void submit(String number) {
        ((EditText) activity.findViewById(IdRes.inputField)).setText(number);
        activity.findViewById(IdRes.submitButton).performClick();
    }

    /**
     * The first OTP box appearing is the sign that the backend accepted the number and the OTP
     * screen was inflated.
     */
    private void sendOtp() throws InterruptedException {
        submit(NUMBER);
        await(() -> activity.findViewById(IdRes.et_digit_one) != null);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Puts one character of otp into each of the four boxes in order; otp must have at least four
     * characters or substring throws.
     */
    private void typeOtp(String otp) {
        int[] boxes = {IdRes.et_digit_one, IdRes.et_digit_two, IdRes.et_digit_three, IdRes.et_digit_four};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }

    /**
     * Grants everything the login asks for up front, so clicking verify goes straight to the
     * backend instead of opening a rationale dialog.
     */
    private void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @Test
    public void aRefusedNumberStaysOnScreenAndAValidOneGetsAnOtpAndTheOtpScreenShowsIt() throws Exception {
        // Five digits is refused on the client: a toast appears, no OTP box is inflated and the
        // typed text is kept for correction.
        submit("12345");
        await(() -> "Enter a valid 10-digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.findViewById(IdRes.et_digit_one));
        assertEquals("12345", ((EditText) activity.findViewById(IdRes.inputField)).getText().toString());

        sendOtp();
        assertEquals(NUMBER, ((TextView) activity.findViewById(IdRes.textEntry)).getText().toString());
        // The stub records what it sent, so the test can confirm a 4-digit OTP went to this
        // number.
        assertEquals(4, backend.otpSentTo(NUMBER).length());
    }

    @Test
    public void resendIsOfferedAfterTheMinuteAndSendsTheOtpAgain() throws Exception {
        sendOtp();
        View resend = activity.findViewById(IdRes.secondaryButton);
        // Resend is disabled as soon as the OTP screen opens; idling 61 seconds of main-looper
        // time runs the countdown past one minute and enables it.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());

        // Clearing old toasts keeps the earlier "OTP sent" toast from satisfying the wait below.
        ShadowToast.reset();
        resend.performClick();
        assertFalse(resend.isEnabled());
        await(() -> ("OTP sent to " + NUMBER).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOtpSmsFillsTheBoxes() throws Exception {
        sendOtp();
        // Simulates the SMS Retriever result; the message carries 4821, so box one should get 4
        // and box four should get 1.
        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is: 4821 x7Yh2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((EditText) activity.findViewById(IdRes.et_digit_four)).getText().toString());
        assertEquals("4", ((EditText) activity.findViewById(IdRes.et_digit_one)).getText().toString());
    }

    @Test
    public void theRightOtpOpensTheWebAppAndTheDrawerShowsTheUserUntilLogout() throws Exception {
        sendOtp();
        grantAll();
        typeOtp(backend.otpSentTo(NUMBER));
        // Typing the fourth digit leaves focus on the last box, showing that focus moves forward
        // as each box is filled.
        assertTrue(activity.findViewById(IdRes.et_digit_four).isFocused());
        activity.findViewById(IdRes.primaryButton).performClick();
        // MainActivity finishes once verification succeeds and it has opened the next screen.
        await(activity::isFinishing);

        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored session token and profile are what the drawer later shows and what logout has
        // to clear.
        assertEquals(36, AppPrefs.INSTANCE.getSessionToken(context).length());
        assertEquals("Phlebotomist 3210", AppPrefs.INSTANCE.getUserProfile(context).getName());

        // A separate home activity reads the stored profile, so its drawer header shows the user
        // without any extra call.
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        NavigationView nav = home.findViewById(IdRes.navView);
        assertEquals("Phlebotomist 3210", text(nav.getHeaderView(0), IdRes.name));
        assertEquals(NUMBER, text(nav.getHeaderView(0), IdRes.phoneNumber));
        // Logout reopens MainActivity and finishes home.
        home.onNavigationItemSelected(nav.getMenu().findItem(IdRes.nav_logout));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // After logout the splash screen routes to MainActivity again, which shows that the stored
        // session no longer counts as a login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backspaceInAnEmptyBoxClearsAndFocusesOnlyThePreviousOne() throws Exception {
        sendOtp();
        EditText first = activity.findViewById(IdRes.et_digit_one);
        EditText second = activity.findViewById(IdRes.et_digit_two);
        first.setText("1");
        second.setText("2");
        // Focus sits in the empty third box; the DEL down and up pair goes through the activity to
        // the focused view.
        activity.findViewById(IdRes.et_digit_three).requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // Only the box before the empty one is cleared and focused; the first box keeps its digit.
        assertEquals("1", first.getText().toString());
        assertEquals("", second.getText().toString());
        assertTrue(second.isFocused());
    }

    @Test
    public void anUnreachableServerLeavesTheUserOnTheOtpScreen() throws Exception {
        // A one-slot array lets the lambda record any exception thrown on this thread.
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            sendOtp();
            grantAll();
            // Closing the stub before verify makes the verify call and the later resend both fail
            // at the network level.
            backend.close();
            typeOtp("1234");
            activity.findViewById(IdRes.primaryButton).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            activity.findViewById(IdRes.secondaryButton).performClick();
            // About one second of looper draining, giving the failed calls time to report back
            // before the checks.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertNull(crash[0]);
            assertFalse(activity.isFinishing());
            assertEquals("", AppPrefs.INSTANCE.getSessionToken(context));
        } finally {
            // Restores the default handler so later tests see uncaught exceptions normally.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aWrongOtpClearsTheBoxesAndShowsTheServersMessage() throws Exception {
        sendOtp();
        grantAll();
        String otp = backend.otpSentTo(NUMBER);
        // Picks a code that cannot match the one sent: 1111 when the stub sent 0000, otherwise
        // 0000.
        typeOtp(otp.equals("0000") ? "1111" : "0000");
        activity.findViewById(IdRes.primaryButton).performClick();
        await(() -> "Invalid OTP, please try again".equals(ShadowToast.getTextOfLatestToast()));

        // A rejected code clears the boxes for a new try and stores no session.
        assertEquals("", ((EditText) activity.findViewById(IdRes.et_digit_one)).getText().toString());
        assertEquals("", AppPrefs.INSTANCE.getSessionToken(context));
    }

    @Test
    public void aPermissionRefusedInItsDialogStopsTheLogin() throws Exception {
        sendOtp();
        // No grantAll() here, so clicking verify opens the notification rationale dialog first.
        typeOtp(backend.otpSentTo(NUMBER));
        activity.findViewById(IdRes.primaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.notification_rationale),
                ((TextView) dialog.findViewById(IdRes.tv_dialog_title)).getText().toString());
        // The second button refuses; a denial toast appears and the login stops without a session.
        dialog.findViewById(IdRes.tv_second_btn).performClick();
        assertEquals(context.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.INSTANCE.getSessionToken(context));
    }
}
