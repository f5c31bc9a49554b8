/*
 * setMessage has to be called before the view exists, since onViewCreated reads the invite once to
 * show the owner's nickname and the price and to wire refuse and accept. Accepting closes the
 * dialog first and then, if a message was set, asks RoomManager to enter the room it names.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Invitation into a private room: who invites and at what price; accepting enters the room, refusing closes it.
 */
public class RoomInvitePrivateDialog extends BaseDialog {

    private RoomInvitePopupMessage message;

    public void setMessage(RoomInvitePopupMessage message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_invite_private;
    }

    @Override
    protected int getDialogWidth() {
        // Width in pixels for 300 dp at the activity's density, so at a density of 2 the dialog is
        // 600 px wide.
        return DensityUtil.dp2px(getActivity(), 300.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView nameText = view.findViewById(R.id.room_invite_private_name);
        TextView priceText = view.findViewById(R.id.room_invite_private_price);
        // The name is written only when both the message and its owner exist; otherwise the layout
        // text stays.
        if (message != null && message.getOwner() != null) {
            nameText.setText(message.getOwner().getNickname());
        }
        // Without a message the price is cleared to an empty string instead of keeping the layout
        // text.
        priceText.setText(message == null ? "" : message.getPriceDesc());
        view.findViewById(R.id.room_invite_private_refuse).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.room_invite_private_accept).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (message != null) {
                // Uses the room id, mode and id carried by the invite, with false as the final
                // argument.
                RoomManager.getInstance().enterRoom(getActivity(), message.getRid(), message.getMode(), message.getId(), false);
            }
        });
    }
}
