/*
 * Forwards every click on a chat seat to its onMicClick, which opens a dialog or applies for the
 * seat.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;

class ChatClickListener implements View.OnClickListener {
    final ALayoutChat chatLayout;

    ChatClickListener(ALayoutChat layout) {
        this.chatLayout = layout;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        chatLayout.onMicClick();
    }
}
