/*
 * A 270dp-wide dialog that, when its view is created, copies the title and content of the message
 * given to setMessage into its two text views, and dismisses on confirm. Without a message, both
 * views keep the text from the layout.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows a system warning (title and text); the button closes it.
 */
public class SystemWarningDialog extends BaseDialog {

    private SystemWarningPopMessage message;

    public void setMessage(SystemWarningPopMessage message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_system_warning;
    }

    @Override
    protected int getDialogWidth() {
        // Converts 270dp to pixels for the screen density; at a density of 2.0 that is 540px.
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = view.findViewById(R.id.system_warning_title);
        TextView contentText = view.findViewById(R.id.system_warning_content);
        if (message != null) {
            titleText.setText(message.getTitle());
            contentText.setText(message.getContent());
        }
        view.findViewById(R.id.system_warning_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
