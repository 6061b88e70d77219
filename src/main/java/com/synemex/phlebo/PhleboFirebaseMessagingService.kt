package com.synemex.phlebo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.evtetro.sdk.intouch.EvtetroMessagingService
import com.google.firebase.messaging.RemoteMessage

class PhleboFirebaseMessagingService : EvtetroMessagingService() {
    /**
     * super (the SDK's service) starts tracking on a type-0 data push; here only the notification
     * payload is read, so data-only messages still post a notification with null title and text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notificationTitle = remoteMessage.notification?.title
        val notificationMessage = remoteMessage.notification?.body
        val notificationImageUrl = remoteMessage.notification?.imageUrl

        val channelId = "HEADS_UP_NOTIFICATION"

        // The outer check is subsumed by the inner one, so channels are created only on API 26 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing id is a no-op, so repeating this on every
                // message is harmless; IMPORTANCE_HIGH is what makes it heads-up.
                val channel = NotificationChannel(
                    channelId,
                    "",
                    NotificationManager.IMPORTANCE_HIGH
                )
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)

            }
        }

        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)


        if (notificationImageUrl != null) {
            // get() blocks until the image loads; this runs on the messaging service's worker
            // thread. A failed load posts the notification without its picture.
            try {
                val myBitmap = Glide.with(this)
                    .asBitmap()
                    .load(notificationImageUrl)
                    .submit()
                    .get()

                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(myBitmap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val notificationManager = NotificationManagerCompat.from(this);
        // A fixed id means each new message replaces the previous notification rather than
        // stacking.
        val notificationId = 1
        notificationManager.notify(notificationId, builder.build())


    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
