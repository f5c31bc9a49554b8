/*
 * Inflates the share prompt, clears its content text and closes with dismissAllowingStateLoss.
 * setListener keeps an exit listener in a field.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.listener.ExitNoticeListener;

/**
 * Offers to share as the user leaves the app; closes on its button.
 */
public class LeaveAppShareDialog extends BaseDialog {

    private ExitNoticeListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_leave_app_share;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.leave_app_share_content);
        // The content is cleared on every view creation.
        contentText.setText("");
        // Allowing state loss lets the close work even after the host activity has saved its
        // state.
        view.findViewById(R.id.leave_app_share_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setListener(ExitNoticeListener listener) {
        this.listener = listener;
    }
}
