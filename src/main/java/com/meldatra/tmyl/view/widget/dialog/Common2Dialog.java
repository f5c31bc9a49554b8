/*
 * A BaseDialog fragment that holds the values given to setData. When its view is created it shows
 * title and content in one text view, separated by a line break. setData must be called before the
 * view is created. The close view dismisses with dismissAllowingStateLoss.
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
public class Common2Dialog extends BaseDialog {

    private int modelType;
    private String title;
    private String content;
    private String topIcon;
    private String cancelText;
    private Common2DialogListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.common2_content);
        contentText.setText(title + "\n" + content);
        view.findViewById(R.id.common2_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(int modelType, String title, String content, String topIcon, String cancelText, Common2DialogListener listener) {
        this.modelType = modelType;
        this.title = title;
        this.content = content;
        this.topIcon = topIcon;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    /**
     * Declares no methods, so a listener passed to setData receives no calls from this dialog.
     */
    public interface Common2DialogListener {
    }
}
