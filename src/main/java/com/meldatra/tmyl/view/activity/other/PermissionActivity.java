/*
 * Gates app start on the privacy agreement. initView asks checkPrivacyAgreement, which either
 * calls back at once from the stored flag or shows the privacy dialog. Agreeing starts
 * PrivacyService and moves on to SplashActivity, while refusing exits the app.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.os.Bundle;

import com.comm.lib.app.AppManager;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.service.PrivacyService;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

public class PermissionActivity extends BaseActivity {
    @Override
    public void initView(Bundle bundle) {
        // When this activity is not the root of its task, it closes at once, skips the privacy
        // check and leaves the task's existing activities in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        checkPrivacyAgreement(this, new PrivacyAgreeDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                PrivacyService.start(UiHelper.getAppContext(), false);
                PermissionActivity.this.jumpToSplash();
            }

            @Override
            public void onRefuse() {
                AppManager.getInstance().exitApp();
            }
        });
    }

    public void checkPrivacyAgreement(Context context, PrivacyAgreeDialog.PrivacyDialogListener listener) {
        // The dialog is skipped only when sp.permission.agree holds true and a listener is given;
        // with a null listener the dialog still shows and both answers are dropped.
        if (SharedPrefsHelper.getInstance().getBoolean("sp.permission.agree", false) && listener != null) {
            listener.onAgree();
        } else {
            UiHelper.getInstance().showPrivacyDialog(context, new PrivacyAgreeDialog.PrivacyDialogListener() {
                @Override
                public void onAgree() {
                    if (listener != null) {
                        listener.onAgree();
                    }
                }

                @Override
                public void onRefuse() {
                    if (listener != null) {
                        listener.onRefuse();
                    }
                }
            });
        }
    }

    private void jumpToSplash() {
        launch(SplashActivity.class);
        // Finishing right after the launch keeps this gate out of the back stack.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }
}
