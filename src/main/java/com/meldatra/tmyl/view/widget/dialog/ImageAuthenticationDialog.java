/*
 * Shows a centered, 270dp-wide prompt about avatar authentication. On creation it fetches the
 * current avatar status through AuthStatusManager while a loading dialog is on screen. A
 * successful non-null result is stored in authStatus; a failure shows the message as a toast and
 * closes the dialog. Tapping the action button opens IdentityAuthActivity, and either bound view
 * then dismisses the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.callback.AuthStatusListener;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.view.activity.user.IdentityAuthActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class ImageAuthenticationDialog extends BaseDialog {


    @BindView(R.id.dialog_common_close)
    ImageView dialogCommonClose;
    @BindView(R.id.dialog_common_btn)
    TextView dialogCommonBtn;
    private Dialog loadingDialog;
    /**
     * Stays null until a fetch succeeds with a non-null value.
     */
    AvatarAuthenticationStatusVO authStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_authentication;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 270);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog must exist before fetchAuthStatus runs, because that method's
        // callbacks show and dismiss it.
        loadingDialog = UiHelper.getLoadingHelper().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        fetchAuthStatus();
    }

    @OnClick({R.id.dialog_common_close, R.id.dialog_common_btn})
    public void onViewClicked(View view) {
        // Only the action button has a case; the close button skips the switch and reaches the
        // dismiss below.
        switch (view.getId()) {

            case R.id.dialog_common_btn: // 去认证
                Intent intent = new Intent(getContext(), IdentityAuthActivity.class);
                getContext().startActivity(intent);
                break;
        }

        dismiss();
    }

    private void fetchAuthStatus() {
        AuthStatusManager.getInstance().getAvatarAuthStatus(new AuthStatusListener() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.dismiss();
                // The application context is used, so the toast does not depend on the dialog
                // still being attached.
                UiHelper.getToastHelper().showTextToast(UiHelper.getAppContext(),msg);
                // dismissAllowingStateLoss is used because this callback can arrive after the host
                // has saved its state, where a plain dismiss would throw.
                ImageAuthenticationDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onSuccess(AvatarAuthenticationStatusVO vo) {
                loadingDialog.dismiss();
                // A null result leaves any earlier status in place, and the loading dialog is
                // hidden either way.
                if (vo != null) {
                    authStatus = vo;
                }
            }
        });
    }

}
