/*
 * Shows a centred dialog with a title, a caller-supplied content view and two labelled buttons. It
 * reports which button was pressed to a listener and then closes. The caller must call
 * setDialogData before the view is created, since the data lives in plain fields rather than
 * fragment arguments. onViewCreated then places the content view and sets the texts.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class CommBtnLeftAndRightViewDialog extends BaseDialog {

    @BindView(R.id.dialog_common_btnLeft)
    TextView dialog_common_btnLeft;
    @BindView(R.id.dialog_common_btnRight)
    TextView dialog_common_btnRight;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.addView)
    LinearLayout addView;

    /**
     * These are set only through setDialogData, and none of them is saved with the fragment's
     * state.
     */
    View contentView;
    String title, leftBtnText, rightBtnText;
    ButtonClickListener listener;


    @Override
    protected int getDialogWidth() {
        return -2;
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_btn_left_right_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle takes effect only if called before the dialog is created, hence onCreate.
        // STYLE_NO_FRAME drops the platform frame, so the layout and the given theme set the look.
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    public void setDialogData(String title, View contentView, String leftBtnText,
                              String rightBtnText, ButtonClickListener listener) {
        this.title = title;
        this.contentView = contentView;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content view must not already have a parent, or addView throws. Null data leaves the
        // view uninitialised here, and a dialog recreated without data is dismissed.
        if (contentView == null) {
            dismissAllowingStateLoss();
            return;
        }
        addView.addView(contentView);
        titleTv.setText(title);
        dialog_common_btnLeft.setText(leftBtnText);
        dialog_common_btnRight.setText(rightBtnText);
    }

    @SingleClick
    @OnClick({R.id.dialog_common_btnLeft, R.id.dialog_common_btnRight})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons share this handler and are told apart by view id. Either way, the
            // listener is called first and the dialog then closes.
            case R.id.dialog_common_btnLeft:
                listener.onLeftBtnClick();
                break;
            case R.id.dialog_common_btnRight:
                listener.onRightBtnClick();
                break;
        }
        dismissAllowingStateLoss();
    }

    public interface ButtonClickListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }


}
