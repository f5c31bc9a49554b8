package com.meldatra.tmyl.presenter;

import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.data.PrivacyModel;

/**
 * Fetches the privacy policy and user agreement addresses for the privacy page, which passes its
 * own observer for the answer.
 */
public class PrivacyPresenter {
    /**
     * This is not a view-bound presenter. Nothing here ties the requests to the page's lifecycle,
     * and the caller's observer gets both the answer and any error.
     */
    private final PrivacyModel model = new PrivacyModel();

    public void loadPrivacyUrl(ApiObserver<String> callback) {
        model.privacy(new PrivacyRequest())
                .compose(MainScheduler.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Like the privacy address, each call builds a fresh request.
     */
    public void loadRegisterUrl(ApiObserver<String> callback) {
        model.agreement(new PrivacyRequest())
                .compose(MainScheduler.applySchedulers())
                .subscribe(callback);
    }
}
