/*
 * Shows a notification with sound that opens MenuPrincipalActivity when tapped. A synchronized
 * lazy singleton keeps the Context from the first getInstance call, and later calls return that
 * instance and ignore their argument. Each displayNotification call builds the tap intent and the
 * notification, and on Android 8 and later it also builds the high-importance channel the
 * notification is posted to.
 */
package com.nordetra.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.Random;

public class MyNotificationManager {

    private final Context mCtx;
    private static MyNotificationManager mInstance;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }


    public void displayNotification(String title, String body) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its extras are refreshed on each call.
        Intent mainActivityIntent = new Intent(mCtx, MenuPrincipalActivity.class);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ requires an explicit mutability flag
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, 0, mainActivityIntent, flags);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // This channel id must match the channel created below, because on Android 8 and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, "diarios_app_channel")
                .setSmallIcon(R.drawable.ic_stat_notification) //a resource for your custom small icon
                .setContentTitle(title) //the notification title
                .setContentText(body) //the notification body
                .setAutoCancel(true)  //dismisses the notification on click
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);  //start up this activity

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; registering the same id again does not add a
            // second channel.
            NotificationChannel channel = new NotificationChannel("diarios_app_channel", mCtx.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            notificationManager.createNotificationChannel(channel);
        }

        if (notificationManager != null) {
            // The id is drawn from 0 to 99, so a new notification replaces one still on screen
            // only when their ids happen to match.
            notificationManager.notify(new Random().nextInt(100), mBuilder.build());
        }
    }
}
