/*
 * setData must come before the view is created; onViewCreated then writes the title as plain text
 * and the content parsed as HTML, in a dialog 300 dp wide.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Shows the title and the (html) text of a rule; the button closes it.
 */
public class RuleDescriptionDialog extends BaseDialog {

    private String title;
    private String content;

    public void setData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rule_description;
    }

    @Override
    protected int getDialogWidth() {
        // 300 dp converted to pixels for the activity's density.
        return DensityUtil.dp2px(getActivity(), 300.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.rule_description_title);
        TextView contentView = view.findViewById(R.id.rule_description_content);
        titleView.setText(title);
        // Null content gives empty text instead of reaching Html.fromHtml; for example,
        // "<b>Rule</b>" shows the word Rule in bold.
        contentView.setText(content == null ? "" : Html.fromHtml(content));
        // dismissAllowingStateLoss closes the dialog even when the host has already saved its
        // state.
        view.findViewById(R.id.rule_description_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
