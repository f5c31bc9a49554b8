/*
 * Wires RoomBuyVipDialog's cancel button, confirm button and avatar image to its fields, and
 * routes clicks on both buttons through debounced listeners into onViewClicked. The two button
 * views are also kept here so unbind can detach their listeners. unbind clears everything once and
 * throws if it is called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomBuyVipDialog_ViewBinding implements Unbinder {
    /**
     * This becomes null once unbind has run, and the null check in unbind relies on that.
     */
    private RoomBuyVipDialog target;
    private View viewCancel;
    private View viewConfirm;

    public RoomBuyVipDialog_ViewBinding(final RoomBuyVipDialog roomBuyVipDialog, View view) {
        this.target = roomBuyVipDialog;
        // Throws IllegalStateException naming the field and the method if the layout lacks this id
        // or it is not a TextView.
        View cancelView = Utils.findRequiredView(view, R.id.dialog_roombuyvip_cancel, "field 'dialogRoombuyvipCancel' and method 'onViewClicked'");
        roomBuyVipDialog.dialogRoombuyvipCancel = Utils.castView(cancelView, R.id.dialog_roombuyvip_cancel, "field 'dialogRoombuyvipCancel'", TextView.class);
        this.viewCancel = cancelView;
        // Because the listener is debounced, a fast double tap on cancel or confirm reaches
        // onViewClicked only once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                roomBuyVipDialog.onViewClicked(v);
            }
        });
        View confirmView = Utils.findRequiredView(view, R.id.dialog_roombuyvip_confirm, "field 'dialogRoombuyvipConfirm' and method 'onViewClicked'");
        roomBuyVipDialog.dialogRoombuyvipConfirm = Utils.castView(confirmView, R.id.dialog_roombuyvip_confirm, "field 'dialogRoombuyvipConfirm'", TextView.class);
        this.viewConfirm = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                roomBuyVipDialog.onViewClicked(v);
            }
        });
        // The avatar has no click handler, so it needs no stored view here and no listener removal
        // in unbind.
        roomBuyVipDialog.dialogRoombuyvipHead = Utils.findRequiredViewAsType(view, R.id.dialog_roombuyvip_head, "field 'dialogRoombuyvipHead'", CircleImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RoomBuyVipDialog roomBuyVipDialog = this.target;
        if (roomBuyVipDialog != null) {
            this.target = null;
            roomBuyVipDialog.dialogRoombuyvipCancel = null;
            roomBuyVipDialog.dialogRoombuyvipConfirm = null;
            roomBuyVipDialog.dialogRoombuyvipHead = null;
            // Removing the listeners drops the anonymous classes' references to the dialog.
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            return;
        }
        // This is thrown on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
