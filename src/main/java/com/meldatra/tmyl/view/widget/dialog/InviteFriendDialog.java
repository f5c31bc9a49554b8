package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.InviteFriendActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * The mine tab's daily prompt to invite friends (when the server enables earning from invites): it leads to the
 * invite page, or closes.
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
        contentText.setText(R.string.hint_invite_friend_earn);
        // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved its
        // state.
        view.findViewById(R.id.invite_friend_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // The invite page is opened from the host activity first, and the dialog is closed
        // afterwards.
        view.findViewById(R.id.invite_friend_go).setOnClickListener(v -> {
            InviteFriendActivity.start(getActivity());
            dismissAllowingStateLoss();
        });
    }
}
