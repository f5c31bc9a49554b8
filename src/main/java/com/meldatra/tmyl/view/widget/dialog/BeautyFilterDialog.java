package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.beauty.BeautyPanel;
import com.meldatra.tmyl.comm.DynamicLoadManager;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * The room's beauty panel: the levels and the filter of the beauty filter, changed as they are
 * moved; closes on its button.
 */
public class BeautyFilterDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beauty_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base dialog has set up the view first; the panel is bound to the
        // beauty module held by DynamicLoadManager.
        BeautyPanel.bind(view.findViewById(R.id.beauty_filter_panel), DynamicLoadManager.getInstance().getBeautyModule());
        // dismissAllowingStateLoss still closes after the host has saved its state, so a late tap
        // does not throw.
        view.findViewById(R.id.beauty_filter_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected int getDialogWidth() {
        // Full width and, with the bottom gravity below, the panel sits along the bottom edge.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }
}
