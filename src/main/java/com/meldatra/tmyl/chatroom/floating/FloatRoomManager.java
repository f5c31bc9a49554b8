package com.meldatra.tmyl.chatroom.floating;

import android.content.Context;

/**
 * The floating room window under the name the audio room screens use (see FloatWindowManager).
 */
public class FloatRoomManager {

    public static void showFloatWindow(Context context) {
        // Marks the room minimised even when no bubble can be drawn.
        FloatWindowManager.showFloatWindow(context);
    }
}
