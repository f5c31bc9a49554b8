/*
 * Fetches credit score data through CreditScoreModel and hands it to the view with loading and
 * error callbacks. A request object held in a field keeps its state between loads, and only its
 * refresh flag changes per call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.CreditScoreContract;
import com.meldatra.tmyl.data.CreditScoreModel;

import io.reactivex.disposables.Disposable;

public class CreditScorePresenter extends BasePresenter<CreditScoreContract.CreditScoreView, CreditScoreModel> implements CreditScoreContract.CreditScorePresenter {
    /**
     * Reused by every loadCreditScore call, so whatever the request carries besides the refresh
     * flag lasts from one load to the next.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new CreditScoreModel();
    }

    @Override
    public void loadCreditScore(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getCreditScore(pagerRequest)
                .compose(MainScheduler.<MyCreditScoreResponse>defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<MyCreditScoreResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(MyCreditScoreResponse o) {
                        onScoreLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    public void onScoreLoaded(MyCreditScoreResponse response) {
                        // The view receives the response and the same refresh flag that was passed
                        // to loadCreditScore.
                        getView().showCreditScore(response, refresh);
                    }
                });
    }
}
