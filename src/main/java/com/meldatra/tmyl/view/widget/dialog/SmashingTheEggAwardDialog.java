/*
 * Puts the return text handed to setData into the content view and closes on its button. The text
 * is read once in onViewCreated, so setData must come before the dialog is shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows what smashing the egg returned; closes on its button.
 */
public class SmashingTheEggAwardDialog extends BaseDialog {

    private String returnCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_smashing_the_egg_award;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.smashing_the_egg_award_content);
        // A null returnCount shows as empty text, because TextView treats a null text as empty.
        contentText.setText(returnCount);
        view.findViewById(R.id.smashing_the_egg_award_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String returnCount) {
        this.returnCount = returnCount;
    }
}
