package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Invite a friend; closes on its button.
 */
public class InviteFriendDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_friend;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.invite_friend_content);
        contentText.setText("");
        view.findViewById(R.id.invite_friend_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
