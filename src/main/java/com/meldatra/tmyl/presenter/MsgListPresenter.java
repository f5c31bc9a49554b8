/*
 * Fetches two independent parts of the message list screen from MsgListModel: the advertising for
 * the mailbox list space and the top tip. Each success goes straight to its own view method,
 * showAdvertising or showTopTip. Both have empty start and error handlers, so a failure leaves the
 * view untouched and nothing is retried.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.contract.MsgListContract;
import com.meldatra.tmyl.data.MsgListModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the message list's advertising and top tip.
 */
public class MsgListPresenter extends BasePresenter<MsgListContract.MsgListView, MsgListModel> {
    @Override
    protected BaseModel createModel() {
        return new MsgListModel();
    }

    public void loadAdvertising() {
        // The space is fixed to MAILBOX_LIST, and a new request is built on each call, so nothing
        // carries over between loads.
        model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.MAILBOX_LIST))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<AdvertisingVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdvertisingVO data) {
                        getView().showAdvertising(data);
                    }

                    // Errors are dropped: the view gets no message and keeps whatever advertising
                    // it showed before.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public void loadTopTip() {
        // Takes no arguments and shares no state with loadAdvertising, so the two can be called in
        // either order.
        model.msgListTopTip()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MsgListTopTipVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MsgListTopTipVO data) {
                        getView().showTopTip(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
