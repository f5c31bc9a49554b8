/*
 * A BaseDialog fragment whose setData stores its strings for onViewCreated. There, title and
 * content are joined into one text view on two lines, so setData has to run before the view is
 * created.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows a title and content; closes on its button.
 */
public class CommWebDialog extends BaseDialog {

    private String title;
    private String content;
    private String confirmText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_web;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.comm_web_content);
        contentText.setText(title + "\n" + content);
        // The close view only dismisses; nothing is reported back to the caller.
        view.findViewById(R.id.comm_web_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String title, String content, String confirmText) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }
}
