/*
 * Fragment dialog built on BaseDialog's layout and window handling; it sets its content text when
 * the view is created and closes on its close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Activity popup; closes on its button.
 */
public class ZQActivitiesDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_zq_activities;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.zq_activities_content);
        contentText.setText("");
        // Allows state loss, so a tap after the activity saved its state still closes the dialog
        // without an exception.
        view.findViewById(R.id.zq_activities_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
