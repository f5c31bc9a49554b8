/*
 * Asks the user for head-photo authorization before an upload, in a fixed-width centered dialog
 * with a consent checkbox and three buttons. The caller registers an UploadCallback. Pressing
 * upload passes the checkbox state to that callback, saves the state in shared preferences under a
 * key built from the current user's id, and closes the dialog. The protocol button opens the
 * agreement link from app config in the hybrid page, and close only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

public class ImageLicensingDialog extends BaseDialog {

    /**
     * Receives the checkbox state when upload is pressed; isPrivate is true exactly when the box
     * was ticked.
     */
    public interface UploadCallback {
        void upload(boolean isPrivate);
    }

    @BindView(R.id.tv_title)
    BTextView tvTitle;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_upload)
    BTextView btnUpload;
    @BindView(R.id.cb_agree_head_photo)
    CheckBox cbAgreeHeadPhoto;
    @BindView(R.id.btn_permission_protocol)
    TextView btnPermissionProtocol;
    private UploadCallback uploadCallback;

    @Override
    protected int getDialogWidth() {
        // 270 dp converted to pixels for the current screen density, so the dialog keeps the same
        // physical width across devices.
        return DensityUtil.dip2px(getActivity(), 270f);
    }

    @SingleClick
    @OnClick({R.id.btn_close, R.id.btn_permission_protocol, R.id.btn_upload})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_permission_protocol:
                // The agreement link comes from app config; when it is empty or absent the tap
                // does nothing.
                String protocol = AppConfigManager.getInstance().getConfig().getValue("rightToPortraitAgreement");
                if (!TextUtils.isEmpty(protocol)) {
                    HybridRouter.open(getActivity(), "", protocol, true, false);
                }

                break;
            case R.id.btn_upload: {
                if (uploadCallback != null) {
                    // The callback runs before the preference is written and the dialog closes, so
                    // it sees the dialog still showing.
                    uploadCallback.upload(cbAgreeHeadPhoto.isChecked());
                }
                // The key is the user id followed by a fixed suffix, so each account keeps its own
                // choice; an id of 42 gives the key 42sp.permission.head.authorize.
                SharedPrefsHelper.getInstance().putBoolean(UserManager.getInstance().getUser().getId() + "sp.permission.head.authorize", cbAgreeHeadPhoto.isChecked());
                dismissAllowingStateLoss();
            }

            break;

            default:
                break;
        }
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFlags replaces the paint's whole flag set rather than adding to it, which is why
        // anti-aliasing is switched back on on the next line.
        btnPermissionProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnPermissionProtocol.getPaint().setAntiAlias(true);                  //抗锯齿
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
        return R.layout.dialog_image_licensing;
    }

}
