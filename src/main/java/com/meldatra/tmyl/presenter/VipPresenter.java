/*
 * Loads the VIP page data for VipListContract.View2 in one call, bound to the view's lifecycle
 * through bindToLifecycleDetach. The view's empty state is shown when the call starts, followed by
 * either the list or the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.VipListContract;
import com.meldatra.tmyl.data.VipPaymentModel;

import io.reactivex.disposables.Disposable;

public class VipPresenter extends BasePresenter<VipListContract.View2, VipPaymentModel> implements VipListContract.Model {
    @Override
    protected BaseModel createModel() {
        return new VipPaymentModel();
    }

    public void loadVipList() {
        ((VipPaymentModel) this.model).getiVipPageData()
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    public void onVipList(ListVipsResponse response) {
                        VipPresenter.this.getView().showVips(response);
                    }

                    public void onError(ApiException e) {
                        VipPresenter.this.getView().showVipsError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        // showVipsEmpty is the only start signal, and it is called on subscription
                        // before any data arrives.
                        VipPresenter.this.getView().showVipsEmpty();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped result is cast to ListVipsResponse and forwarded through
                        // onVipList.
                        onVipList((ListVipsResponse)o);
                    }
                });
    }
}
