/*
 * Turns an activity-recognition intent into a local broadcast. Each intent is handled on the
 * IntentService worker thread: a new ActivityRecognizer extracts the activity type, which is sent
 * under the action and extra key that BeaconTrackerService's receiver reads before passing it to
 * handleActivityChange.
 */
package com.evtetro.sdk.tracking.core.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import activity.ActivityRecognizer;
import activity.ActivityRecognizerFactory;

import app.device.Logger;

public class DetectedActivitiesIntentService extends IntentService {
    public DetectedActivitiesIntentService() {
        super("DetectedActivitiesIS");
    }

    /**
     * Called when the service is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        ActivityRecognizer activityRecognizer = ActivityRecognizerFactory.create(getApplicationContext());
        int type = activityRecognizer.extractActivityType(intent);
        Logger.logMessage("DetectedActivitiesIntentService onHandleIntent");
        // The action and extra key strings must match those in BeaconTrackerService, or the
        // broadcast is dropped without error.
        Intent bi = new Intent("com.evtetro.beacon.BROADCAST_ACTION");
        bi.putExtra("com.evtetro.beacon.ACTIVITY_EXTRA", type);
        LocalBroadcastManager.getInstance(this).sendBroadcast(bi);
    }
}
