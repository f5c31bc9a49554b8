package com.meldatra.tmyl.manager;

import android.app.Activity;
import android.content.Intent;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;

/**
 * The face check that a login may require: the pending check's response is kept here while the
 * user is on the check's web page; back in the app, the server is asked for the result, and a
 * passed check logs the user in.
 */
public class FaceVerifyManager {
    /**
     * Set outside this class while a check is pending; null means no check is waiting.
     */
    public FaceVerifyResponse faceVerifyResponse;

    public static class Holder {
        private static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

        public static FaceVerifyManager getInstance() {
            return INSTANCE;
        }
    }

    public void checkVerifyResult(Activity activity) {
        // Read once into a local, so the request uses one consistent response even if the field
        // changes meanwhile.
        FaceVerifyResponse pending = faceVerifyResponse;
        // With no pending check, returning to the app does nothing.
        if (pending == null) {
            return;
        }
        RetrofitProvider.getInstance().createService(SAPI.class)
                .faceVerQueryLogin(new FaceVerifyRequest(pending.getCertifyId(), pending.getUid()))
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean user) {
                        // Cleared only on success, so after an error a later return asks the
                        // server again.
                        faceVerifyResponse = null;
                        // The user is saved before the main page opens, so that page finds the
                        // login.
                        UserManager.getInstance().saveLoginUser(user);
                        activity.startActivity(new Intent(activity, ActivityRouter.getMainActivityClass()));
                        // The screen that started the check closes behind the main page.
                        activity.finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only a toast; the pending check stays for another try.
                        UiHelper.getInstance().showToast(activity, e.getErrorMessage());
                    }
                });
    }
}
