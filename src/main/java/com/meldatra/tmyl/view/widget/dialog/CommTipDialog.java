/*
 * Shows a fixed-width, centered tip dialog with an optional icon, a message and up to two buttons,
 * configured by a serializable builder. showWithConfirmListener stores the builder in the fragment
 * arguments under "builder", sets the confirm listener, turns off closing by back press or outside
 * tap, and shows the dialog. onViewCreated reads the builder back and fills in or hides each view.
 * The OK button notifies the listener and then dismisses; the cancel button only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.io.Serializable;

import top.androidman.SuperButton;

public class CommTipDialog extends BaseDialog {

    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_cancel)
    SuperButton btnCancel;
    @BindView(R.id.btn_ok)
    SuperButton btnOk;
    /**
     * Read from the arguments in onViewCreated; it holds texts and the icon only.
     */
    private TipDialogBuilder builder;
    /**
     * Kept in a field rather than in the arguments, so it exists only when set through the builder
     * or setConfirmListener. It may be null, which onClick checks for.
     */
    private TipConfirmListener confirmListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_tip;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // 225 dp wide, narrower than CommRightBlueDialog's 270 dp; the height wraps the content.
        return DensityUtil.dp2px(getActivity(), 225.0F);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            builder = (TipDialogBuilder) getArguments().getSerializable("builder");
            // The tip has no default, so unless setTip is called the layout's own text stays.
            if (!TextUtils.isEmpty(builder.getTip())) {
                tvTip.setText(builder.getTip());
            }
            // Null or empty text hides the button; e.g. setOkText(null) leaves only the cancel
            // button.
            if (!TextUtils.isEmpty(builder.getCancelText())) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(builder.getCancelText());
            } else {
                btnCancel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(builder.getOkText())) {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(builder.getOkText());
            } else {
                btnOk.setVisibility(View.GONE);
            }
            // iconRes is an Integer so that null can mean no icon: setIconRes(null) hides the
            // image, while the default shows ic_cancel_manager_tip.
            if (builder.getIconRes() != null) {
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setImageResource(builder.getIconRes());
            } else {
                ivTip.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (confirmListener != null) {
                    confirmListener.onSure();
                }
                // Dismissal runs after the callback, so onSure executes while the dialog is still
                // showing.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_cancel:
                // Cancel fires no callback; a caller learns of it only by never receiving onSure.
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Fluent builder with defaults for the cancel text, OK text and icon. Any setter that is not
     * called keeps its default.
     */
    public static class TipDialogBuilder implements Serializable {
        private String tip;
        private String cancelText = "取消";
        private String okText = "确认";
        private Integer iconRes = R.drawable.ic_cancel_manager_tip;

        public String getTip() {
            return tip;
        }

        public TipDialogBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public String getCancelText() {
            return cancelText;
        }

        public TipDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getOkText() {
            return okText;
        }

        public TipDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Integer getIconRes() {
            return iconRes;
        }

        public TipDialogBuilder setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * Shows nothing when the activity is not a FragmentActivity. The fragment tag
         * "warning_tip" differs from CommRightBlueDialog's "comm_right_blue".
         */
        public void showWithConfirmListener(Activity activity, TipConfirmListener confirmListener) {
            if (activity instanceof FragmentActivity) {
                CommTipDialog dialog = new CommTipDialog();
                dialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("builder", this);
                dialog.setArguments(bundle);
                dialog.setConfirmListener(confirmListener);

                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "warning_tip");
            }
        }
    }

    public void setConfirmListener(TipConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface TipConfirmListener {
        void onSure();
    }
}
