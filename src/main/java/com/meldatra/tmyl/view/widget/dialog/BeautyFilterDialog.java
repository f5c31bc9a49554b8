package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Beauty filter panel; closes on its button.
 */
public class BeautyFilterDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beauty_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.beauty_filter_content);
        contentText.setText("");
        view.findViewById(R.id.beauty_filter_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
