/*
 * Loads the user's greeting-message list and deletes single messages through GreetMessageModel,
 * reporting each outcome to the view. Both calls are bound to the view with
 * MainScheduler.bindToLifecycle and map the observer's onSubscribe, onNext and onError onto view
 * callbacks. No state is kept between calls; each delete builds its own request.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.contract.QuickMsgContract;
import com.meldatra.tmyl.data.GreetMessageModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the user's quick (greeting) messages: the list, and deleting one.
 */
public class QuickMsgPresenter extends QuickMsgContract.Presenter<GreetMessageModel> {

    /**
     * Supplies the model the base presenter keeps in its model field; a new GreetMessageModel is
     * created here.
     */
    @Override
    protected BaseModel createModel() {
        return new GreetMessageModel();
    }

    @Override
    public void loadQuickMsgList() {
        model.getGreetMessages()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<GreetMessageVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GreetMessageVO messages) {
                        getView().showMessageList(messages);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the ApiException's message text reaches the view, not the exception
                        // itself.
                        getView().showLoadError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void deleteQuickMsg(String id, int position) {
        // Only the id goes to the server; position stays local and is handed back to the view on
        // success.
        GreetMessageRequest request = new GreetMessageRequest();
        request.setId(id);
        model.deleteGreetMessage(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when the subscription starts, before any result, so the progress
                        // shows while the delete is pending.
                        getView().showDeleteProgress();
                    }

                    @Override
                    public void onNext(Boolean deleted) {
                        // Any emitted value counts as success, whether the Boolean is true or
                        // false.
                        getView().onDeleteSucceed(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showDeleteError(e.getErrorMessage());
                    }
                });
    }
}
