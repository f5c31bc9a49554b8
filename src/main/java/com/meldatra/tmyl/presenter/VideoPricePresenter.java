/*
 * Loads the allowed video call price range and submits a new video price through
 * PriceScopeSettingModel. Both calls bind to the view with MainScheduler.applyBindUntilDestroy.
 * loadVideoPriceScope shows a loading state on subscription and then the scope detail or an error.
 * updateVideoPrice2 sends an UpdatePriceRequest whose second field is null and reports failures
 * through showRangeError.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeSettingContract;
import com.meldatra.tmyl.data.PriceScopeSettingModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class VideoPricePresenter extends BasePresenter<PriceScopeSettingContract.View2, PriceScopeSettingModel> implements PriceScopeSettingContract.Model {

    @Override
    protected BaseModel createModel() {
        return new PriceScopeSettingModel();
    }

    @Override
    public void loadVideoPriceScope() {
        model.getVideoPriceScope()
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<PriceScopeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The loading state is shown when the scope request starts and is replaced
                        // by either the detail or the error.
                        getView().showPriceLoading();
                    }

                    @Override
                    public void onNext(PriceScopeResponse priceScopeResponse) {
                        showVideoPriceScope(priceScopeResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showPriceError(ex.getErrorMessage());
                    }

                    void showVideoPriceScope(PriceScopeResponse priceScopeResponse) {
                        getView().showPriceScopeDetail(priceScopeResponse);
                    }

                });
    }

    @Override
    public void updateVideoPrice2(int videoPrice) {
        // Only the video price is filled in; the second UpdatePriceRequest argument is left null,
        // while VoicePricePresenter fills both.
        model.updateVideoPrice(new UpdatePriceRequest(videoPrice, null))
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // hidePriceLoading is called as soon as the update is subscribed, not
                        // after it completes.
                        getView().hidePriceLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onVideoPriceUpdated(aBoolean);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showRangeError(ex.getErrorMessage());
                    }

                    // changed is not read. Any Boolean from the server leads to showPriceEmpty,
                    // and only onError signals failure.
                    void onVideoPriceUpdated(Boolean changed) {
                        getView().showPriceEmpty();
                    }
                });
    }
}
