/*
 * Shows the chat square as a floating window. The window style is applied before super.onCreate,
 * and the action bar's top corners are rounded before the parent's setUp runs.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;

/**
 * @Description: 悬浮窗打开广场界面
 */
public class FloatChatSquareActivity extends ChatSquareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyFloatWindowStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUp(Bundle savedInstanceState) {
        conversationActionbar.setLeftTopCorner(20);
        conversationActionbar.setRightTopCorner(20);
        super.setUp(savedInstanceState);
    }

}
