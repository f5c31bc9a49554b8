package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Award centre; closes on its button.
 */
public class AwardCenterDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_award_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.award_center_content);
        contentText.setText("");
        view.findViewById(R.id.award_center_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
