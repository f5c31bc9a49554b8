/*
 * Loads the voice call price range and submits new voice prices through PriceScopeModel, binding
 * both requests to the view until destroy. The load path calls showScopeStart, then showPriceScope
 * with the response or showScopeError on failure. The update path sends an UpdatePriceRequest
 * carrying both the price and the follower price. It calls showScopeSuccess on subscription,
 * showScopeEmpty on any Boolean result, and showScopeRangeError on failure.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeContract;
import com.meldatra.tmyl.data.PriceScopeModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class VoicePricePresenter extends BasePresenter<PriceScopeContract.View2, PriceScopeModel> implements PriceScopeContract.Model {

    @Override
    protected BaseModel createModel() {
        return new PriceScopeModel();
    }

    @Override
    public void loadVoicePriceScope() {
        this.model.getVoicePriceScope()
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<PriceScopeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The start state is shown at subscription, before the price scope or an
                        // error is delivered.
                        getView().showScopeStart();
                    }

                    @Override
                    public void onNext(PriceScopeResponse priceScopeResponse) {
                        showVoicePriceScope(priceScopeResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showScopeError(ex.getErrorMessage());
                    }

                    void showVoicePriceScope(PriceScopeResponse priceScopeResponse) {
                        getView().showPriceScope(priceScopeResponse);
                    }
                });
    }

    @Override
    public void updateVoicePrice2(Integer price, Integer priceFollower) {
        this.model.updateVoicePrice(new UpdatePriceRequest(price, priceFollower))
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // showScopeSuccess fires at subscription time, before the server answers;
                        // the real outcome comes later through onNext or onError.
                        getView().showScopeSuccess();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onVoicePriceUpdated(aBoolean);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showScopeRangeError(ex.getErrorMessage());
                    }


                    // changed is not read: true and false both lead to showScopeEmpty.
                    void onVoicePriceUpdated(Boolean changed) {
                        getView().showScopeEmpty();
                    }

                });
    }
}
