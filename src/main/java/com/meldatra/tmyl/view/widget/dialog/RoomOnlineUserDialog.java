/*
 * setData stores a room id and a count before the view is created; onViewCreated shows the count
 * as plain digits and wires the close view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * How many users are online in the room; closes on its button.
 */
public class RoomOnlineUserDialog extends BaseDialog {

    private String roomId;
    /**
     * Stays zero until setData runs, so a dialog shown without it reads "0".
     */
    private int onlineCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_online_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.room_online_user_content);
        // For example, 125 shows as "125", with no grouping or suffix added.
        contentText.setText(String.valueOf(onlineCount));
        view.findViewById(R.id.room_online_user_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, int onlineCount) {
        this.roomId = roomId;
        this.onlineCount = onlineCount;
    }
}
