/*
 * Loads one page of the gift ranking through GiftRankModel and passes the outcome to the view: an
 * empty state when the request starts, the page on success, or the server's error message on
 * failure. The caller owns the GiftRankRequest and its page number, and loadGiftRank changes that
 * number in place, so the same request object has to be reused across calls for paging to work.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.meldatra.tmyl.contract.GiftRankContract;
import com.meldatra.tmyl.data.GiftRankModel;

import io.reactivex.disposables.Disposable;

public class GiftRankPresenter extends BasePresenter<GiftRankContract.View2, GiftRankModel> implements
        GiftRankContract.Model {

    @Override protected BaseModel createModel() {
        return new GiftRankModel();
    }

    /**
     * isRefresh decides the page sent and is also passed unchanged to showGiftRank together with
     * the response.
     */
    public void loadGiftRank(GiftRankRequest request, boolean isRefresh) {
        // A refresh goes back to page 0; any other call moves the request itself one page on
        // before it is sent, and a failed load puts the previous page back.
        final int previousPage = request.getPageNumber();
        request.setPageNumber(isRefresh ? 0 : request.getPageNumber() + 1);
        model.getGiftRank(request).compose(MainScheduler.ioMainRetry((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<GiftRankResponse>() {
                    @Override public void onError(ApiException apiException) {
                        // For example, if page 2 was loaded and the request for page 3 fails, the
                        // number goes back to 2, so the next call asks for page 3 again instead of
                        // skipping it.
                        request.setPageNumber(previousPage);
                        getView().showRankError(apiException.getErrorMessage());
                    }

                    // Runs as the subscription starts and before any response, so the view gets
                    // showRankEmpty on every call, even when data arrives afterwards.
                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showRankEmpty();
                    }

                    @Override public void onNext(GiftRankResponse response) {
                        getView().showGiftRank(response, isRefresh);
                    }
                });
    }
}
