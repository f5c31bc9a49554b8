/*
 * Inflates the recruitment popup, clears its content text and closes through
 * dismissAllowingStateLoss. setListener stores a listener of the MatcherRecruitListener type,
 * which declares no methods.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Matcher recruitment popup; closes on its button.
 */
public class MatcherRecruitDialog extends BaseDialog {

    private MatcherRecruitListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_matcher_recruit;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.matcher_recruit_content);
        // Cleared on every view creation.
        contentText.setText("");
        view.findViewById(R.id.matcher_recruit_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Only stores the listener, and nothing on screen changes.
     */
    public void setListener(MatcherRecruitListener listener) {
        this.listener = listener;
    }

    public interface MatcherRecruitListener {
    }
}
