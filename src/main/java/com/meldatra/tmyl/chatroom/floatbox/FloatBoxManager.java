package com.meldatra.tmyl.chatroom.floatbox;

import com.meldatra.tmyl.chatroom.floating.FloatWindowManager;

/**
 * The minimised room's floating box: opening the room screen again takes it down.
 */
public class FloatBoxManager {

    public static void hideFloatBox() {
        // Same as dismiss: clears isShown and removes the room bubble.
        FloatWindowManager.dismiss();
    }
}
