/*
 * Drives a dating's detail screen through DatingDetailModel: loadDetail fetches the detail, while
 * the screen starts the cancel, gift-list and send-gift calls on the model and subscribes the
 * inner observers below. The observers are inner classes, so they reach this presenter's view, and
 * the gift-list observer stores its result in giftList. Each flow has its own loading and error
 * callbacks on the view, so the states of the detail, the application and the gifts are shown
 * apart.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.DatingDetailContract;
import com.meldatra.tmyl.model.DatingDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of a dating's detail: the detail itself, cancelling the application, and gifts. The
 * screen makes the cancel and gift calls through the model and subscribes the observers below.
 */
public class DatingDetailPresenter extends BasePresenter<DatingDetailContract.DatingDetailView, DatingDetailModel> {
    /**
     * The gift list once loaded, reused for later gift dialogs.
     */
    public List<GiftListResponse> giftList;

    @Override
    protected DatingDetailModel createModel() {
        return new DatingDetailModel();
    }

    public void loadDetail(String aid) {
        // The call goes to the model's api field directly; the model has no methods of its own.
        model.api.getDatingDetail(aid)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<DatingDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showDetailLoadingState();
                    }

                    @Override
                    public void onNext(DatingDetailBean detail) {
                        getView().showDetail(detail);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showDetailError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Reports the cancelling of the user's application; the Boolean is not read, so any success
     * counts as cancelled.
     */
    public class CancelApplyObserver extends ApiObserver<Boolean> {
        @Override
        public void onSubscribe(Disposable d) {
            getView().showApplyLoading();
        }

        @Override
        public void onNext(Boolean cancelled) {
            getView().onCancelApplySuccess();
        }

        @Override
        public void onError(ApiException e) {
            getView().showApplyError(e.getErrorMessage());
        }
    }

    /**
     * Shows gift loading on subscribe, then stores the list and opens the gift dialog on success.
     */
    public class GiftListObserver extends ApiObserver<List<GiftListResponse>> {
        @Override
        public void onSubscribe(Disposable d) {
            getView().showGiftLoading();
        }

        @Override
        public void onNext(List<GiftListResponse> list) {
            // Stored before the view is called, so code reached from showGiftDialog already sees
            // the new list.
            giftList = list;
            getView().showGiftDialog(list);
        }

        @Override
        public void onError(ApiException e) {
            getView().showGiftError(e.getErrorMessage());
        }
    }

    /**
     * Reports the gift sent to the dating's owner.
     */
    public class SendGiftObserver extends ApiObserver<Boolean> {
        private final GiftListResponse gift;

        public SendGiftObserver(GiftListResponse gift) {
            this.gift = gift;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Uses the detail screen's general loading state rather than the gift loading state.
            getView().showDetailLoading();
        }

        @Override
        public void onNext(Boolean result) {
            // Unlike the other observers here, the Boolean result is passed on, so the view
            // decides what a false result means.
            getView().onGiveGiftResult(result);
        }

        @Override
        public void onError(ApiException e) {
            getView().showError(e.getErrorMessage());
        }
    }
}
