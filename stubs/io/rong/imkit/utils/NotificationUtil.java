// Stand-in for RongCloud IMKit (IM service, not available here): the older static notification helper.
package io.rong.imkit.utils;

import android.content.Context;

public class NotificationUtil {
    public static void clearNotification(Context context, int notificationId) {
        io.rong.imkit.notification.NotificationUtil.getInstance().clearNotification(context, notificationId);
    }
}
