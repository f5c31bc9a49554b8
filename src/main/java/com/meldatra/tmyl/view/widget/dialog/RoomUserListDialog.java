/*
 * setData stores the room id, tab, gender and invite privilege before the view is created;
 * onViewCreated then shows the gender as text and wires the close view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.Gender;

/**
 * Users of the room for the given tab; closes on its button.
 */
public class RoomUserListDialog extends BaseDialog {

    private String roomId;
    /**
     * Boxed, so the tab may be passed as null.
     */
    private Integer tab;
    private Gender gender;
    private int invitePrivilege;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.room_user_list_content);
        // Only the gender is displayed; String.valueOf shows a null gender as "null" instead of
        // throwing.
        contentText.setText(String.valueOf(gender));
        view.findViewById(R.id.room_user_list_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String roomId, Integer tab, Gender gender, int invitePrivilege) {
        this.roomId = roomId;
        this.tab = tab;
        this.gender = gender;
        this.invitePrivilege = invitePrivilege;
    }
}
