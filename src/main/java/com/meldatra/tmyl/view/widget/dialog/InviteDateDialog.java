/*
 * The constructor builds the invitation dialog from its layout. setMessage fills in the sender's
 * nickname and the price, and keeps the message for the accept button. Accept dismisses first and
 * then asks RoomManager to enter the message's room in its mode.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;

/**
 * A guest invites the user to a date in a room: who invites and at what price; accepting enters
 * the room, refusing closes the dialog.
 */
public class InviteDateDialog extends Dialog {

    private final TextView nameText;
    private final TextView priceText;
    /**
     * Null until setMessage is called, and until then accept only dismisses the dialog.
     */
    private GuestInviteDatePopupMessage message;

    public InviteDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_invite_date);
        nameText = findViewById(R.id.invite_date_name);
        priceText = findViewById(R.id.invite_date_price);
        findViewById(R.id.invite_date_refuse).setOnClickListener(v -> dismiss());
        findViewById(R.id.invite_date_accept).setOnClickListener(v -> {
            dismiss();
            if (message != null) {
                RoomManager.getInstance().enterRoom(getContext(), message.getRoomId(), message.getMode(), null, false);
            }
        });
    }

    public void setMessage(GuestInviteDatePopupMessage message) {
        this.message = message;
        // With no sender, the name text keeps whatever it showed before. The message itself must
        // not be null, because getFrom is called on it.
        if (message.getFrom() != null) {
            nameText.setText(message.getFrom().getNickname());
        }
        priceText.setText(message.getPrice());
    }
}
