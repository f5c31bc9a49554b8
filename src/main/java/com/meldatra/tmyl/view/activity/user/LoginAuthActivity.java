/*
 * Hands a face-verification response from the launching intent to the shared FaceVerifyManager and
 * opens its certification URL, then has that manager check the result when the screen comes back.
 * initData closes the screen at once when a user is already logged in or no extras were passed;
 * otherwise it schedules startCertify 200 ms later on the main-thread handler. The manager's
 * response is saved under "data" with the instance state, so a recreated activity restores it and
 * checks again.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;

import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.utils.AppForegroundMonitor;
import com.meldatra.tmyl.manager.FaceVerifyManager;

import java.io.Serializable;

public class LoginAuthActivity extends BaseActivity {

    @Override
    public final void initData(Bundle bundle) {
        if (UserManager.getInstance().isLoggedIn() || getIntent().getExtras() == null) {
            finish();
        } else {
            // Reading the extras is deferred; startCertify relies on the extras being non-null,
            // which the branch above guarantees.
            MainThreadPoster.getHandler().postDelayed(this::startCertify, 200L);
        }
    }

    private void startCertify() {
        FaceVerifyResponse response = (FaceVerifyResponse) getIntent().getExtras().getSerializable("data");
        FaceVerifyManager manager = FaceVerifyManager.Holder.getInstance();
        if (response != null) {
            manager.faceVerifyResponse = response;
            HybridRouter.openUrl(this, response.getCertifyUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The result is checked only when the foreground flag is false at the moment this screen
        // starts.
        if (!AppForegroundMonitor.getInstance().foreground) {
            FaceVerifyManager.Holder.getInstance().checkVerifyResult(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putSerializable("data", FaceVerifyManager.Holder.getInstance().faceVerifyResponse);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        FaceVerifyManager manager = FaceVerifyManager.Holder.getInstance();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("data");
            if (serializable != null) {
                manager.faceVerifyResponse = (FaceVerifyResponse) serializable;
                manager.checkVerifyResult(this);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        // Layout id 0 is returned for this screen.
        return 0;
    }
}
