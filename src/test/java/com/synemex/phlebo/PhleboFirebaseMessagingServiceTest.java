package com.synemex.phlebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhleboFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static RemoteMessage message(String image) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New order");
        data.putString("gcm.n.body", "Collect at 10:30");
        if (image != null) {
            data.putString("gcm.n.image", image);
        }
        return new RemoteMessage(data);
    }

    @Test
    public void aPushPostsAHeadsUpNotificationWithItsPicture() throws Exception {
        File picture = File.createTempFile("order", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhleboFirebaseMessagingService service = Robolectric.buildService(PhleboFirebaseMessagingService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(message("file://" + picture.getPath())));
        worker.start();
        worker.join();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("New order", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Collect at 10:30", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("HEADS_UP_NOTIFICATION").getImportance());
    }

    @Test
    public void theSmsRetrieverBroadcastReachesItsReceiver() {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent());
        assertEquals(1, context.getPackageManager().queryBroadcastReceivers(sms, 0).size());
        context.sendBroadcast(sms);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
