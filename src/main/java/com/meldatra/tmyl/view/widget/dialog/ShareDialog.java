/*
 * Writes the entry handed to setData into the content text when the view is created, and the close
 * button dismisses it. onViewCreated reads the field only once, so setData has to run before the
 * dialog is shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.ShareEntry;

/**
 * Share panel for the given entry; closes on its button.
 */
public class ShareDialog extends BaseDialog {

    private ShareEntry shareEntry;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.share_content);
        // String.valueOf turns a null entry into the text "null" instead of throwing.
        contentText.setText(String.valueOf(shareEntry));
        view.findViewById(R.id.share_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Only stores the values and does not redraw, so a call made after the view exists leaves the
     * shown text as it was.
     */
    public void setData(ShareEntry shareEntry, int type) {
        this.shareEntry = shareEntry;
        this.type = type;
    }
}
