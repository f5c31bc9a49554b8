package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.contract.GreetMessageContract;
import com.meldatra.tmyl.data.GreetMessageModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the voice greeting screen: saving the greeting, and a random phrase to read out.
 */
public class GreetMessagePresenter extends BasePresenter<GreetMessageContract.View, GreetMessageModel> {
    @Override
    protected BaseModel createModel() {
        return new GreetMessageModel();
    }

    public void addGreetMessage(GreetMessageRequest request) {
        model.saveGreetMessage(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onAddMessageStart();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        getView().onAddMessageSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onAddMessageFailed(e.getErrorMessage());
                    }
                });
    }

    public void changePhrase(ChangePhraseRequest request) {
        model.changePhrase(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ChangePhraseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onChangePhraseStart();
                    }

                    @Override
                    public void onNext(ChangePhraseResponse data) {
                        getView().onChangePhraseSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onChangePhraseFailed(e.getErrorMessage());
                    }
                });
    }
}
