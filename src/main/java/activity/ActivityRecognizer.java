/*
 * Starts and stops Play services activity-recognition updates, which arrive as intents at a
 * service, and reads the most probable activity type out of such an intent. startUpdates stores
 * the PendingIntent it registers so that stopUpdates can unregister that same one. Calling
 * stopUpdates before any start, or twice in a row, does nothing.
 */
package activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import com.evtetro.sdk.tracking.core.service.DetectedActivitiesIntentService;

/**
 * Play services activity recognition; results go to DetectedActivitiesIntentService.
 */
@SuppressLint("MissingPermission")
public class ActivityRecognizer {

    /**
     * Held as the application context, so the context passed in (an activity, say) is not
     * retained.
     */
    private final Context context;
    /**
     * Null until startUpdates runs, and null again after stopUpdates; with request code 0 and the
     * same service intent, each start gets back the same PendingIntent and updates its extras.
     */
    private PendingIntent pendingIntent;

    ActivityRecognizer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startUpdates(long intervalMillis) {
        Intent intent = new Intent(context, DetectedActivitiesIntentService.class);
        // Play services fills the intent with the result, so it must stay mutable.
        pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ActivityRecognition.getClient(context).requestActivityUpdates(intervalMillis, pendingIntent);
    }

    public void stopUpdates() {
        if (pendingIntent != null) {
            ActivityRecognition.getClient(context).removeActivityUpdates(pendingIntent);
            pendingIntent = null;
        }
    }

    /**
     * The most probable DetectedActivity type in a recognition result, UNKNOWN without one.
     */
    public int extractActivityType(Intent intent) {
        if (!ActivityRecognitionResult.hasResult(intent)) {
            return DetectedActivity.UNKNOWN;
        }
        return ActivityRecognitionResult.extractResult(intent).getMostProbableActivity().getType();
    }
}
