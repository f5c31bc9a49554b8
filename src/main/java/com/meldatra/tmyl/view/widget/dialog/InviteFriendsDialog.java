/*
 * Shows the scene it was given as text and closes on its button. setInviteScenes must run before
 * the view is created.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.InviteScenes;

/**
 * Invite-friends popup for the given scene; closes on its button.
 */
public class InviteFriendsDialog extends BaseDialog {

    private InviteScenes inviteScenes;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_friends;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.invite_friends_content);
        // String.valueOf gives the scene's toString, or "null" when no scene was set before the
        // view was created.
        contentText.setText(String.valueOf(inviteScenes));
        view.findViewById(R.id.invite_friends_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setInviteScenes(InviteScenes inviteScenes) {
        this.inviteScenes = inviteScenes;
    }
}
