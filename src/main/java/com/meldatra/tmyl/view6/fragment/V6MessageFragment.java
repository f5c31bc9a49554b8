/*
 * Message screen variant that uses its own layout and pads its title bar to clear the status bar.
 */
package com.meldatra.tmyl.view6.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;

public class V6MessageFragment extends MessageFragment {

    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding equals the status bar height; the other sides stay zero.
        titleLayout.setPadding(0, DensityUtil.getStatusBarHeight(requireContext()),0,0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v6message;
    }
}
