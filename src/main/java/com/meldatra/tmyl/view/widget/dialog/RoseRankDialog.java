/*
 * setData stores three strings before the view is created; onViewCreated shows the rose id and
 * makes the close view dismiss the dialog, allowing state loss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Rank of the pendant; closes on its button.
 */
public class RoseRankDialog extends BaseDialog {

    private String hanghouId;
    private String url;
    private String roseId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rose_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.rose_rank_content);
        // A null rose id leaves the text empty, because setText(null) shows nothing.
        contentText.setText(roseId);
        view.findViewById(R.id.rose_rank_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String hanghouId, String url, String roseId) {
        this.hanghouId = hanghouId;
        this.url = url;
        this.roseId = roseId;
    }
}
