/*
 * Groups the values used to build a notification: small and large icon resource ids, title, body
 * text, a pending-intent value held as a string, and a color.
 */
package com.evtetro.sdk.tracking.core.model;

import androidx.annotation.Keep;

@Keep
public class NotificationConfigData {
    public int smallIconId;
    public int largeIconId;
    public String title;
    public String body;
    public String pendingIntent;
    public int color;

    /**
     * The parameter names differ from the fields: smallIcon fills smallIconId, largeIcon fills
     * largeIconId, and notificationColor fills color.
     */
    public NotificationConfigData(int smallIcon, int largeIcon, String title, String body, String pendingIntent, int notificationColor) {
        this.smallIconId = smallIcon;
        this.largeIconId = largeIcon;
        this.title = title;
        this.body = body;
        this.pendingIntent = pendingIntent;
        this.color = notificationColor;
    }
}
