/*
 * Loads the super VIP price list through SVipModel, choosing the endpoint by version, and shows
 * the list or the error message in the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.SVipContract;
import com.meldatra.tmyl.data.SVipModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the super VIP price list; version 2.0 has its own list.
 */
public class BuySVIPPresenter extends BasePresenter<SVipContract.View2, SVipModel> {
    @Override
    protected BaseModel createModel() {
        return new SVipModel();
    }

    public void loadVipList(SVipVersion version) {
        // Only V2_0 uses the version-2 page; any other version, null included, fails the == test
        // and falls through to getiVipPageData.
        Observable<BaseResponse<ListVipsResponse>> vips = version == SVipVersion.V2_0
                ? model.getiVipV2PageData() : model.getiVipPageData();
        // Both branches yield the same observable type, so one subscription serves either list.
        vips.compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ListVipsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ListVipsResponse data) {
                        getView().showVips(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
