/*
 * Drives pushes through the messaging library's real receive path. push() builds the extras of a
 * notification message and checks that the manifest routes the broadcast to the library's
 * receiver. It then binds the app's messaging service so the library can deliver to it, and polls
 * the main looper until notification id 1 is posted. The two push tests differ only in whether the
 * image file exists, so they cover the notification with and without its picture. The SMS test
 * checks that exactly one receiver matches the retriever action, and that delivering to it does
 * not throw.
 */
package com.synemex.phlebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhleboFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPushDeliveredThroughFcmPostsAHeadsUpNotificationWithItsPicture() throws Exception {
        // A real 8×8 PNG on disk gives the push a picture that can be loaded through a file URI.
        File picture = File.createTempFile("order", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = push(picture);
        assertEquals("New order", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Collect at 10:30", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // By the time the notification is posted, the heads-up channel must exist with high
        // importance, the level at which notifications pop up on screen.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("HEADS_UP_NOTIFICATION").getImportance());
    }

    @Test
    public void aPictureThatDoesNotLoadLeavesTheNotificationWithoutIt() throws Exception {
        // This file is never created, so loading the picture fails. The title still arrives, which
        // shows the notification is posted without a picture instead of being dropped.
        Notification notification = push(new File("missing-order.png"));
        assertEquals("New order", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    private Notification push(File picture) throws Exception {
        Providers.start();
        // The gcm.n.* extras carry the title, body and image URI that the library reads. The
        // message id is built from the file name, so each test's push carries its own id.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("google.message_id", "0:" + picture.getName())
                .putExtra("from", "1234567890")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "New order")
                .putExtra("gcm.n.body", "Collect at 10:30")
                .putExtra("gcm.n.image", "file://" + picture.getAbsolutePath());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(push, 0);
        // The broadcast must resolve to the library's receiver first. Without that manifest entry
        // the push would never reach the app's service.
        assertEquals(FirebaseInstanceIdReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // FCM binds to the app's messaging service (a new binding per test); Android hands it the service's binder
        FcmBroadcastProcessor.reset();
        // The service is created here, and its binder is registered for its component name. A
        // bindService call for that component is then answered with this instance's binder.
        PhleboFirebaseMessagingService service = Robolectric.buildService(PhleboFirebaseMessagingService.class).create().get();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PhleboFirebaseMessagingService.class),
                service.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
        context.sendBroadcast(push);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Delivery ends asynchronously, so the loop idles the main looper and sleeps 25 ms up to
        // 400 times, about ten seconds, stopping as soon as notification 1 exists. On timeout the
        // method returns null and the caller's asserts fail.
        for (int i = 0; i < 400 && shadowOf(manager).getNotification(1) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void theSmsRetrieverBroadcastReachesItsReceiver() {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent());
        // Exactly one receiver must match the action. A success status and a consent intent are
        // the extras such a receiver reads.
        assertEquals(1, context.getPackageManager().queryBroadcastReceivers(sms, 0).size());
        context.sendBroadcast(sms);
        // Idling runs the receiver's onReceive. The test passes as long as handling it does not
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
