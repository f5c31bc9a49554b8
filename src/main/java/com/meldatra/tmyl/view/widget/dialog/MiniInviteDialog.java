/*
 * setMessage stores the invitation before the view is built, and onViewCreated shows the sender's
 * name and wires the buttons. Accept asks CallManager to call the sender with the invitation's
 * call type, marked as coming from a mini invite message, then dismisses. Refuse only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * A user invites to a call: shows who; accepting calls them back with the call type of the
 * invitation, refusing closes the dialog.
 */
public class MiniInviteDialog extends BaseDialog {

    private MiniInviteMessage message;

    public void setMessage(MiniInviteMessage message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mini_invite;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed at 300dp converted to pixels for the current screen density. For example, this
        // gives 900px at density 3.
        return DensityUtil.dp2px(getActivity(), 300.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView nameText = view.findViewById(R.id.mini_invite_name);
        // Without a message, the name stays as in the layout and accept only closes the dialog.
        if (message != null) {
            nameText.setText(message.getSenderName());
        }
        view.findViewById(R.id.mini_invite_refuse).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.mini_invite_accept).setOnClickListener(v -> {
            if (message != null) {
                // The last argument is true only for VIDEO_CALL, so any other call type passes
                // false.
                CallManager.getInstance().startCall(getActivity(), message.getSenderId(), message.getCallType(),
                        CallSource.MINI_INVITE_MSG, message.getCallType() == CallType.VIDEO_CALL);
            }
            dismissAllowingStateLoss();
        });
    }
}
