package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Link assistant of the room; closes on its button.
 */
public class LinkAssistantdialog extends BaseDialog {

    private String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_link_assistant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.link_assistant_content);
        contentText.setText(roomId);
        view.findViewById(R.id.link_assistant_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
