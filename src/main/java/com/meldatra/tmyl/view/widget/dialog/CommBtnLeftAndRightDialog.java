/*
 * A BaseDialog fragment, 270 dp wide, whose setData keeps the texts, an optional tag for the right
 * button and the listener in fields; onViewCreated then binds them to the layout. setData must
 * come before the view is created. The listener may be null, in which case both buttons only
 * dismiss.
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
 * Centered dialog with a title, a content text and a left and a right button; each button closes
 * it and tells the listener which one was pressed. An empty title or left text hides that view.
 */
public class CommBtnLeftAndRightDialog extends BaseDialog {

    private String title;
    private String content;
    private String leftBtnText;
    private String rightBtnText;
    private String rightBtnTag;
    private CommBtnLeftAndRightListener listener;

    public void setData(String title, String content, String leftBtnText, String rightBtnText, String rightBtnTag,
                        CommBtnLeftAndRightListener listener) {
        this.title = title;
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.rightBtnTag = rightBtnTag;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_btn_left_and_right;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.comm_btn_lr_title);
        TextView contentView = view.findViewById(R.id.comm_btn_lr_content);
        TextView leftView = view.findViewById(R.id.comm_btn_lr_left);
        TextView rightView = view.findViewById(R.id.comm_btn_lr_right);
        TextView tagView = view.findViewById(R.id.comm_btn_lr_tag);
        // Visibility follows the text only for the title, the left button and the tag: null or
        // empty gives GONE. The content and the right button keep the visibility the layout gives
        // them, even when their text is empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        leftView.setVisibility(TextUtils.isEmpty(leftBtnText) ? View.GONE : View.VISIBLE);
        leftView.setText(leftBtnText);
        rightView.setText(rightBtnText);
        tagView.setVisibility(TextUtils.isEmpty(rightBtnTag) ? View.GONE : View.VISIBLE);
        tagView.setText(rightBtnTag);
        // Each handler first dismisses with dismissAllowingStateLoss, which does not throw if the
        // host has already saved its state, and only then calls the listener.
        leftView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onLeftBtnClick();
            }
        });
        rightView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onRightBtnClick();
            }
        });
    }

    public interface CommBtnLeftAndRightListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }
}
