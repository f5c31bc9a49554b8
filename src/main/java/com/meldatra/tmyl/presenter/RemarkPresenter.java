/*
 * Saves a remark through RemarkModel and reports progress, failure or success to a
 * ConversationContract view. saveRemark2 holds on to the request, so the remark text it carried
 * can be given to the view once the save succeeds.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.contract.ConversationContract;
import com.meldatra.tmyl.data.RemarkModel;

import io.reactivex.disposables.Disposable;

public class RemarkPresenter extends BasePresenter<ConversationContract.View, RemarkModel> implements ConversationContract.ConversationPresenter {


    @Override
    protected BaseModel createModel() {
        return new RemarkModel();
    }

    @Override
    public void saveRemark2(final RemarkRequest remarkRequest) {
        model.saveRemark(remarkRequest)
                .compose(MainScheduler.actionTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(Boolean o) {
                        onRemarkSaved(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    // The view receives the remark text from the original request, not the Boolean
                    // from the response, so any successful response passes on the text the caller
                    // submitted.
                    public void onRemarkSaved(Boolean result) {
                        getView().onRemarkSaved(remarkRequest.getRemark());
                    }
                });
    }
}
