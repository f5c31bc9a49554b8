// Stand-in for RongCloud Push (push service, not available here): push settings, kept in memory, and the delivery of a
// server's push to the phone of the user it is for (this app, while that user is the one connected to the IM hub).
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

public class RongPushClient {
    private static boolean showPushContent = true;

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8), PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this number, or NONE. */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /** A push for the user arrives as the push channel's broadcast to this app, when that user is signed in here. */
    public static void push(Context context, String userId, Intent broadcast) {
        if (context != null && userId != null && userId.equals(RongIMClient.getInstance().getCurrentUserId())) {
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(broadcast.setPackage(context.getPackageName())));
        }
    }

    /** Whether pushed notifications show the message text; no push server is reached here. */
    public static void updatePushContentShowStatus(Context context, boolean show) {
        showPushContent = show;
    }
}
