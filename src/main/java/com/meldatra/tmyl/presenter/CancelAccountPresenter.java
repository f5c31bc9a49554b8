/*
 * Cancels the account in two steps over CancelAccountModel: sendCode asks the backend to send a
 * code, then cancelAccount sends that code back. Both steps report through the same start, error
 * and success callbacks of the bind view, so the view tells them apart by the call it made. A
 * successful cancel logs the user out locally before the view hears of success.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.ThirdPartyBindContract;
import com.meldatra.tmyl.data.CancelAccountModel;

import io.reactivex.disposables.Disposable;

/**
 * Cancels the account: a code goes to the bound phone, and the account with that code is cancelled
 * and the session ends.
 */
public class CancelAccountPresenter extends BasePresenter<ThirdPartyBindContract.View2, CancelAccountModel> {

    @Override
    protected BaseModel createModel() {
        return new CancelAccountModel();
    }

    public void sendCode() {
        model.getCancelSmsCode().compose(MainScheduler.applyBindToLifecycle(getView())).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showBindStart();
            }

            @Override
            public void onNext(String mobile) {
                // The returned string is not read; reaching here only means the code request
                // succeeded.
                getView().showBindEmpty();
            }

            @Override
            public void onError(ApiException e) {
                getView().showBindError(e.getErrorMessage());
            }
        });
    }

    public void cancelAccount(String code) {
        model.cancelAccount(new CancelAccountRequest(code)).compose(MainScheduler.applyBindToLifecycle(getView())).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showBindStart();
            }

            @Override
            public void onNext(Boolean cancelled) {
                // Logout runs first, so when the view reacts to success the local session is
                // already gone.
                UserManager.getInstance().logout(getContext());
                getView().showBindSuccess();
            }

            @Override
            public void onError(ApiException e) {
                getView().showBindError(e.getErrorMessage());
            }
        });
    }
}
