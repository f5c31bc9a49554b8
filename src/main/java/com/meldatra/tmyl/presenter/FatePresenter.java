/*
 * Serves two separate fate lists from the fate model, each reporting to its own set of view
 * callbacks. The filtered list takes a request built by the caller. The newer user list uses a
 * paging request kept in this presenter, and each call sets only its refresh flag. Because the two
 * flows share no state or callbacks, one can load while the other fails without either affecting
 * the other.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.contract.FateContract;
import com.meldatra.tmyl.data.FateModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the fate grids: the filtered home list (V2) and the v3 fate list (V3).
 */
public class FatePresenter extends BasePresenter<FateContract.View, FateModel> {
    /**
     * Kept for the presenter's life and used only by loadFateUsers. The filtered list never
     * touches it.
     */
    private final PagerRequest fateUsersRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new FateModel();
    }

    /**
     * The caller owns the filter request, including any paging in it, and refresh is only passed
     * through to showFateList.
     */
    public void loadFateList(HomeWithFilterRequest request, boolean refresh) {
        model.getRecommendUsers(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ListHomeWithFilterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(ListHomeWithFilterResponse response) {
                        getView().showFateList(response, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Uses the kept request rather than a new one. Only refresh changes between calls, so other
     * values it holds stay from call to call.
     */
    public void loadFateUsers(boolean refresh) {
        fateUsersRequest.setRefresh(refresh);
        model.getFateUsers(fateUsersRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ListHomeWithFilterResponseV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadFateStart();
                    }

                    @Override
                    public void onNext(ListHomeWithFilterResponseV3 response) {
                        // The success and failure callbacks here differ from those of
                        // loadFateList, so the view can show the two lists in different places.
                        getView().onLoadFateSuccess(response, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadFateFailed(e.getErrorMessage());
                    }
                });
    }
}
