/*
 * Collects a user ID in a small centered dialog and hands it to a caller-supplied SureListener
 * when the user confirms. The caller should register the listener with setSureListener before the
 * user taps OK. Cancel and a successful confirm both dismiss the dialog, while an empty ID keeps
 * it open with a toast. AddManagerDialog_ViewBinding supplies the views.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import top.androidman.SuperButton;

/**
 * 添加管理员
 */
public class AddManagerDialog extends BaseDialog {
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.btn_cancel)
    SuperButton btnCancel;
    @BindView(R.id.btn_ok)
    SuperButton btnOk;

    /**
     * This listener is optional; when it is null, confirming still dismisses the dialog but the
     * entered ID is dropped.
     */
    private SureListener sureListener;
    // Repeated clicks are throttled by SingleClickAspect, woven in at build time.
    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_ok) {
            // Only empty input is rejected; whitespace-only text such as " " has length 1, so it
            // passes and is forwarded unchanged.
            if (TextUtils.isEmpty(etUserId.getText())) {
                UiHelper.getInstance().showToast(getContext(), "请输入对方ID号");
                return;
            }
            if (sureListener != null) {
                sureListener.sure(etUserId.getText().toString());
            }
            dismissAllowingStateLoss();
        }
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected int getDialogWidth() {
        // 225 dp converted to pixels, for example 450 px on a screen with density 2.0.
        return DensityUtil.dp2px(getActivity(), 225.0f);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_manager;
    }

    /**
     * Receives the raw text of etUserId, which is never empty when this is called.
     */
    public interface SureListener {
        void sure(String userId);
    }
}
