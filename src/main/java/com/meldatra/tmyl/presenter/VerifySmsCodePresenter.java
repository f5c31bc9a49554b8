/*
 * Verifies an SMS code for a verify screen. verifySmsCode sends the request through
 * VerifySmsCodeModel, bound until the view is destroyed, and reports start, failure with the
 * server's message, or success to VerifySmsCodeView. Nothing in UserManager is updated here,
 * unlike the verify flow in LoginPresenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.verifysms.VerifySmsCodeContract;
import com.meldatra.tmyl.contract.verifysms.VerifySmsCodeView;
import com.meldatra.tmyl.data.VerifySmsCodeModel;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 验证验证短信码的逻辑
 */
public class VerifySmsCodePresenter extends BasePresenter<VerifySmsCodeView, VerifySmsCodeModel> implements VerifySmsCodeContract {

    @Override
    protected BaseModel createModel() {
        return new VerifySmsCodeModel();
    }

    public void release() {

    }

    /**
     * None of the callbacks check getView() for null, so the view must stay attached until the
     * request ends. The view must also be castable to LifecycleProvider for the binding.
     */
    public void verifySmsCode(VerifySmsCodeRequest request) {
        model.verifySmsCode(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onVerifyCodeStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onVerifyCodeFail(e.getErrorMessage());
            }

            @Override
            public void onNext(String s) {
                onVerifySuccess(s);
            }

            // Success is signalled without the returned String, so the view learns only that
            // verification passed.
            void onVerifySuccess(String s) {
                getView().onVerifyCodeSuccess();
            }
        });
    }
}
