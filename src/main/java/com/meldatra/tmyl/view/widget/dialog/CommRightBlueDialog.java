/*
 * Shows a fixed-width, centered dialog with a tip text and up to two buttons, configured by a
 * serializable builder. Each show method on the builder stores the builder in the fragment
 * arguments under "builder", attaches a listener, makes the dialog non-cancelable and shows it
 * through the activity's support fragment manager. onViewCreated then reads the builder back and
 * fills in or hides each view. Clicks go through onClick, which notifies whichever listeners were
 * set and then dismisses. Listeners live only in fields, not in the Bundle.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.io.Serializable;

import top.androidman.SuperButton;

public class CommRightBlueDialog extends BaseDialog {

    /**
     * CommRightBlueDialog_ViewBinding assigns these fields from the inflated layout, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.btn_cancel)
    SuperButton btnCancel;
    /**
     * Read back from the arguments in onViewCreated; it carries only texts, never listeners.
     */
    private RightBlueDialogBuilder builder;
    /**
     * Set by showWithButtonListener; it receives both sure and cancel clicks.
     */
    private RightBlueButtonListener buttonListener;
    /**
     * Set by showWithLeftButtonListener; it receives only the sure click.
     */
    private LeftButtonListener leftButtonListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_right_blue;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed width of 270 dp, converted to pixels for the current activity; the height wraps
        // the content.
        return DensityUtil.dp2px(getActivity(), 270.0F);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the views keep whatever the layout defines. Both show methods always
        // set the "builder" argument.
        if (getArguments() != null) {
            builder = (RightBlueDialogBuilder) getArguments().getSerializable("builder");
            // A null or empty tip leaves the layout's own text in place rather than blanking it.
            if (!TextUtils.isEmpty(builder.getTip())) {
                tvTipContent.setText(builder.getTip());
            }
            // A null or empty button text hides that button with GONE; e.g. setCancelText("")
            // shows only the sure button.
            if (!TextUtils.isEmpty(builder.getCancelText())) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(builder.getCancelText());
            } else {
                btnCancel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(builder.getOkText())) {
                btnSure.setVisibility(View.VISIBLE);
                btnSure.setText(builder.getOkText());
            } else {
                btnSure.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_sure, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The two listeners are checked independently. Each show method sets only one, so
                // only that one fires; if both were set by hand, the left listener would fire
                // first.
                if (leftButtonListener != null) {
                    leftButtonListener.onLeftBtnClick();
                }

                if (buttonListener != null) {
                    buttonListener.onLeftBtnClick();
                }
                // Dismissing with state loss allowed keeps a click that arrives after the activity
                // has saved its state from throwing.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_cancel:
                // Only the full listener has a cancel callback, so a dialog shown with a
                // LeftButtonListener just closes on cancel.
                if (buttonListener != null) {
                    buttonListener.onCancel();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Holds the dialog's texts and is serialized into the fragment arguments so the dialog can
     * read them back. Any setter that is not called keeps its default, and every setter returns
     * this for chaining.
     */
    public static class RightBlueDialogBuilder implements Serializable {
        private String tip = "您确定要退出匹配吗？";
        private String cancelText = "取消";
        private String okText = "确定退出";

        public String getTip() {
            return tip;
        }

        public RightBlueDialogBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public String getCancelText() {
            return cancelText;
        }

        public RightBlueDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getOkText() {
            return okText;
        }

        public RightBlueDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        /**
         * Does nothing when the activity is not a FragmentActivity, because the dialog needs a
         * support fragment manager. setCancelable(false) means only the buttons close the dialog,
         * not back presses or outside taps.
         */
        public void showWithLeftButtonListener(Activity activity, LeftButtonListener buttonListener) {
            if (activity instanceof FragmentActivity) {
                CommRightBlueDialog dialog = new CommRightBlueDialog();
                dialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("builder", this);
                dialog.setArguments(bundle);
                dialog.setLeftButtonListener(buttonListener);

                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_right_blue");
            }
        }

        /**
         * Same as showWithLeftButtonListener, but the listener it attaches also hears the cancel
         * button.
         */
        public void showWithButtonListener(Activity activity, RightBlueButtonListener buttonListener) {
            if (activity instanceof FragmentActivity) {
                CommRightBlueDialog dialog = new CommRightBlueDialog();
                dialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("builder", this);
                dialog.setArguments(bundle);
                dialog.setButtonListener(buttonListener);

                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_right_blue");
            }
        }
    }

    /**
     * onLeftBtnClick is called for the sure button and onCancel for the cancel button.
     */
    public interface RightBlueButtonListener {
        void onCancel();

        void onLeftBtnClick();
    }

    public interface LeftButtonListener {
        void onLeftBtnClick();
    }

    public void setButtonListener(RightBlueButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setLeftButtonListener(LeftButtonListener leftButtonListener) {
        this.leftButtonListener = leftButtonListener;
    }
}
