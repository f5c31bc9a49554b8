/*
 * A BaseDialog that inflates the withdrawal layout, clears its content text and closes through
 * dismissAllowingStateLoss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Withdrawal notice; closes on its button.
 */
public class MsgUIWithdrawDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_msg_ui_withdraw;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.msg_ui_withdraw_content);
        contentText.setText("");
        // Allowing state loss lets the close run even after the host has saved its state.
        view.findViewById(R.id.msg_ui_withdraw_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
