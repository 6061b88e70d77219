/*
 * On each call, build reads the notification config from ConfigStore and falls back to a default
 * for each missing field: channel id, title taken from the app label, and app icon.
 * buildNotification returns the normal notification. updateNotificationState swaps the text for a
 * warning when alert is set and posts the result itself. Both share NOTIFICATION_ID, so a warning
 * replaces the shown notification instead of adding a second one.
 */
package com.evtetro.sdk.tracking.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.evtetro.sdk.tracking.core.model.NotificationConfigData;

import app.device.ConfigStore;

/**
 * Builds the foreground notification of BeaconTrackerService from the stored
 * NotificationConfigData (its pendingIntent string is the channel), and rewrites it when location
 * is off or the permission is missing.
 */
class TrackingNotificationManager {

    /**
     * The same id is used for posting and updating, so notify replaces the existing notification.
     */
    static final int NOTIFICATION_ID = 1002;
    private static final String DEFAULT_CHANNEL = "beacon_tracking";

    private static TrackingNotificationManager instance;

    static synchronized TrackingNotificationManager getInstance() {
        if (instance == null) {
            instance = new TrackingNotificationManager();
        }
        return instance;
    }

    Notification buildNotification(Context context) {
        return build(context, null);
    }

    /**
     * @param alert        show a warning instead of the configured body
     * @param locationOff  the warning is "location off" (else: "permission missing")
     */
    void updateNotificationState(Context context, boolean alert, boolean locationOff) {
        // When alert is false, text stays null, which build treats as "use the configured body".
        String text = null;
        if (alert) {
            text = locationOff ? "Location is turned off" : "Location permission is not granted";
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null; in that case the update is skipped without error.
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, build(context, text));
        }
    }

    private Notification build(Context context, String alertText) {
        NotificationConfigData data = ConfigStore.getInstance().getNotificationConfig(context);
        // Example: with no stored config, the channel is "beacon_tracking" and the title is the
        // app's label.
        String channel = data != null && data.pendingIntent != null ? data.pendingIntent : DEFAULT_CHANNEL;
        String title = data != null && data.title != null ? data.title
                : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // Channels exist only from API 26. Creating one with an id that already exists updates its
        // name and does not fail, so doing it on every build is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channel, title, NotificationManager.IMPORTANCE_LOW));
        }
        // The text falls back from the alert to the config body; if both are null, no text line
        // shows. A small icon id of 0 means unset, so the app icon is used. Ongoing stops the user
        // from swiping it away, and onlyAlertOnce stops each update from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(title)
                .setContentText(alertText != null ? alertText : data != null ? data.body : null)
                .setSmallIcon(data != null && data.smallIconId != 0 ? data.smallIconId : context.getApplicationInfo().icon)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // Zero resource ids mean unset, so the large icon and the color are added only when
        // configured.
        if (data != null && data.largeIconId != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), data.largeIconId));
        }
        if (data != null && data.color != 0) {
            // data.color is a color resource id resolved through ContextCompat, not a raw ARGB
            // value.
            builder.setColor(ContextCompat.getColor(context, data.color));
        }
        // Tapping opens the app's launch activity; an app with no launcher entry gets no tap
        // action. FLAG_IMMUTABLE is required for PendingIntents from API 31.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
