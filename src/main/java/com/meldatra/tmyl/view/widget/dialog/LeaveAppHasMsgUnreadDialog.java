/*
 * Inflates the unread notice, clears its content text and closes with dismissAllowingStateLoss.
 * setData keeps a conversation and an exit listener in fields.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.listener.ExitNoticeListener;
import io.rong.imlib.model.Conversation;

/**
 * Tells, as the user leaves the app, that a conversation has unread messages; closes on its button.
 */
public class LeaveAppHasMsgUnreadDialog extends BaseDialog {

    private Conversation conversation;
    private ExitNoticeListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_leave_app_has_msg_unread;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.leave_app_has_msg_unread_content);
        // Cleared each time the view is created, so nothing from the conversation is shown here.
        contentText.setText("");
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
        // state has been saved.
        view.findViewById(R.id.leave_app_has_msg_unread_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(Conversation conversation, ExitNoticeListener listener) {
        this.conversation = conversation;
        this.listener = listener;
    }
}
