/*
 * Checks which error page the activity shows for the boolean extras it is opened with, that the
 * server-error page starts its animation, and that the close button finishes the activity. open()
 * sets each given extra name to true and runs the activity up to resumed. The first test sets the
 * global animator duration scale to 1 first, so animations run at their normal length.
 */
package com.synemex.phlebo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.R;
import com.synemex.phlebo.common.ui.ErrorHandlingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingActivityTest {
    private ErrorHandlingActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorHandlingActivity.class);
        for (String extra : extras) {
            intent.putExtra(extra, true);
        }
        return Robolectric.buildActivity(ErrorHandlingActivity.class, intent).setup().get();
    }

    @Test
    public void aServerErrorShowsItsPageAndPlaysItsAnimationThenCloses() throws Exception {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        // With both code500 and noInternet set, the server-error page must win. The second test
        // makes noInternet win over otherProblem, so the code picks in the order code500,
        // noInternet, otherProblem.
        ErrorHandlingActivity activity = open("code500", "noInternet");
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.code500Layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(IdRes.noInternetLayout).getVisibility());

        AtomicBoolean played = new AtomicBoolean();
        LottieAnimationView animation = activity.findViewById(IdRes.code500Animation);
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                played.set(true);
            }
        });
        // Half a second of looper time lets any delayed start of the animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric does not pass the window's visibility down to the drawable.
        for (int i = 0; i < 100 && !played.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            animation.getDrawable().setVisible(true, false);
            Thread.sleep(20);
        }
        assertTrue(played.get());

        activity.findViewById(R.id.button_close).performClick();
        // A click only requests finishing, and isFinishing is true at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noInternetWinsOverOtherProblemsAndNoExtraShowsNoPage() {
        assertEquals(View.VISIBLE, open("noInternet", "otherProblem").findViewById(IdRes.noInternetLayout).getVisibility());
        // Opened with no extra at all, none of the three pages may be shown.
        ErrorHandlingActivity none = open();
        assertEquals(View.GONE, none.findViewById(IdRes.code500Layout).getVisibility());
        assertEquals(View.GONE, none.findViewById(IdRes.noInternetLayout).getVisibility());
        assertEquals(View.GONE, none.findViewById(IdRes.otherProblemLayout).getVisibility());
    }
}
