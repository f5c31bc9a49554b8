/*
 * Shows one high-importance message notification that opens the app's launch activity when tapped.
 * Every call uses the same notification id, so a new message replaces the one already shown
 * instead of adding another.
 */
package com.comm.lib.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Notifications the app shows itself.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "message";

    private static final int MESSAGE_NOTIFICATION_ID = 1001;

    private NotificationHelper() {
    }

    /** Tells the user a new message came in; a tap opens the app. */
    public static void showMessageNotification(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists is allowed and keeps the importance the user
            // chose, so this call can run before every notification from API 26.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText("您收到一条新消息")
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // Mutability is declared from API 23, since apps targeting API 31 must state it or
            // creation throws; request code 0 with the same launch intent means later calls reuse
            // one PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        }
        manager.notify(MESSAGE_NOTIFICATION_ID, builder.build());
    }
}
