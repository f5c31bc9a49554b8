/*
 * setData stores a room id and a mode; onViewCreated, which runs once the view exists, shows the
 * mode as text and wires the close view, so setData has to come first.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * Management panel of the room; closes on its button.
 */
public class RoomManagementDialog extends BaseDialog {

    private String roomId;
    private RoomMode roomMode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_management;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.room_management_content);
        // String.valueOf turns a null mode into the text "null" instead of throwing; otherwise it
        // shows the mode's toString.
        contentText.setText(String.valueOf(roomMode));
        view.findViewById(R.id.room_management_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, RoomMode roomMode) {
        this.roomId = roomId;
        this.roomMode = roomMode;
    }
}
