/*
 * A BaseDialog fragment that keeps its three strings from setData and applies them only in
 * onViewCreated. setData therefore has to be called before the view is created, and later calls do
 * not change a dialog already on screen. The width is 270 dp converted to pixels for the screen
 * density.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Centered notice with a title, a content text and one button that closes it.
 */
public class CommBtnContentDialog extends BaseDialog {

    private String title;
    private String content;
    private String btnText;

    public void setData(String title, String content, String btnText) {
        this.title = title;
        this.content = content;
        this.btnText = btnText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_btn_content;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.comm_btn_content_title);
        TextView contentView = view.findViewById(R.id.comm_btn_content_content);
        TextView btnView = view.findViewById(R.id.comm_btn_content_btn);
        // A null or empty title hides the title view, while content and button text are set as
        // given.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        btnView.setText(btnText);
        btnView.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
