/*
 * A BaseDialog fragment with no data of its own: onViewCreated sets the content text to empty and
 * makes the close view dismiss. It uses dismissAllowingStateLoss, which does not throw when the
 * host's state has already been saved.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Edits the notice of the room; closes on its button.
 */
public class EditRoomNoticeDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_room_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.edit_room_notice_content);
        contentText.setText("");
        view.findViewById(R.id.edit_room_notice_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
