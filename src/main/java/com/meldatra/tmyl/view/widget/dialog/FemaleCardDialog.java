/*
 * A BaseDialog fragment whose setData keeps the names, a GoodImpressionPopConfig and a listener.
 * onViewCreated then shows femaleUserName in the content text and makes the close view dismiss.
 * setData must be called first; otherwise femaleUserName is still null and the text view shows
 * nothing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;

/**
 * Card of a woman for the anchor; closes on its button.
 */
public class FemaleCardDialog extends BaseDialog {

    private String femaleUserName;
    private String anchorName;
    private GoodImpressionPopConfig config;
    private FemaleCardListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_female_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.female_card_content);
        contentText.setText(femaleUserName);
        view.findViewById(R.id.female_card_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String femaleUserName, String anchorName, GoodImpressionPopConfig config, FemaleCardListener listener) {
        this.femaleUserName = femaleUserName;
        this.anchorName = anchorName;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Declares no methods, so the listener passed to setData gets no callbacks.
     */
    public interface FemaleCardListener {
    }
}
