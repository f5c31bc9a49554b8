/*
 * Shows a centered, fixed-width dialog whose description text comes from the "detail" string in
 * the fragment arguments, and its single acknowledge button closes it. Layout, size and gravity
 * reach BaseDialog through the four overridden getters. AccountLockDetailDialog_ViewBinding fills
 * the TextView fields before onViewCreated reads them.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class AccountLockDetailDialog extends BaseDialog {

    private String detail;

    @BindView(R.id.accountlock_detail_title)
    TextView accountlockDetailTitle;
    @BindView(R.id.accountlock_detail_des)
    TextView accountlockDetailDes;
    @BindView(R.id.accountlock_detail_iknow)
    TextView accountlockDetailIknow;

    @Override
    protected int getDialogWidth() {
        // 270 dp is converted to pixels for the current display density, so the width stays
        // physically the same across screens.
        return DensityUtil.dp2px(getActivity(), 270.0f);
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
        return R.layout.dialog_accountlock_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments the dialog stays open with an empty description, and only a toast
        // signals the problem.
        if (bundle == null) {
            UiHelper.getInstance().showToast(getContext(), getString(R.string.error_null_data));
            return;
        }

        // A missing "detail" key gives null, which setText shows as empty text.
        detail = bundle.getString("detail");
        accountlockDetailDes.setText(detail);
    }

    // Repeated clicks are throttled by SingleClickAspect, woven in at build time.
    @OnClick(R.id.accountlock_detail_iknow)
    protected void onBindClick(final View view) {
        switch (view.getId()) {
            case R.id.accountlock_detail_iknow:
                // The state-loss variant lets the dismiss still go through if the button is tapped
                // after the host has saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }
}
