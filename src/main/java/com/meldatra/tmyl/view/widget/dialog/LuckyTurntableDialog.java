/*
 * A BaseDialog that inflates the turntable layout, clears its content text and closes through
 * dismissAllowingStateLoss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Lucky turntable popup; closes on its button.
 */
public class LuckyTurntableDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_turntable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.lucky_turntable_content);
        contentText.setText("");
        // Allowing state loss keeps the close from throwing after the host's state has been saved.
        view.findViewById(R.id.lucky_turntable_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
