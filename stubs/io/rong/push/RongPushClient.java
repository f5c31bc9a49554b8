// Stand-in for RongCloud Push (push service, not available here): push settings, kept in memory.
package io.rong.push;

import android.content.Context;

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

    /** Whether pushed notifications show the message text; no push server is reached here. */
    public static void updatePushContentShowStatus(Context context, boolean show) {
        showPushContent = show;
    }
}
