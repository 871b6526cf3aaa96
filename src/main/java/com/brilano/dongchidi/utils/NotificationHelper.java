/*
 * Posts notifications through one process-wide instance bound to the application context.
 * showNotification makes sure the channel exists on Android 8 and later. It takes a fresh id from
 * a counter and wraps the caller's intent in an activity PendingIntent that opens on tap and then
 * clears the notification. cancelAll removes the notifications this app has shown.
 */
package com.brilano.dongchidi.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brilano.dongchidi.R;

/**
 * Posts the app's notifications (push and boot targets); tapping one starts its intent.
 */
public class NotificationHelper {

    public static final String DEFAULT_CHANNEL_ID = "default";

    private static NotificationHelper instance;
    private final Context context;
    private final NotificationManager manager;
    private int nextId = 1;

    private NotificationHelper(Context context) {
        // Holding the application context instead of the caller's keeps the static instance from
        // holding an activity alive.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void showNotification(String channelId, String title, String content, Intent intent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is created only the first time its id is seen, named after the app; later
            // calls reuse it unchanged.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // The id is also the PendingIntent request code, so each notification keeps its own
        // intent; with one shared code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier
        // ones.
        int id = nextId++;
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
