package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

/**
 * The chat of ConversationActivity as a floating panel over a room (opened while the user is in a
 * room, through the "floatconversation" URI).
 */
public class FloatConversationActivity extends ConversationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept ahead of super.onCreate, where the base class sets up the screen, as
        // FloatMessageActivity does.
        applyFloatWindowStyle();
        super.onCreate(savedInstanceState);
    }
}
