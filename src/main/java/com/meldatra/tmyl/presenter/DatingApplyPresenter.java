package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.DatingApplyContract;
import com.meldatra.tmyl.model.DatingApplyModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the dating application screen: the gift list to pick from (one gift per banner
 * page) and the gift sent with the application. The screen makes the calls through the model and
 * subscribes the observers below.
 */
public class DatingApplyPresenter extends BasePresenter<DatingApplyContract.DatingApplyView, DatingApplyModel> {
    /**
     * Never null, because it starts empty and a null list from the server is replaced with an
     * empty one.
     */
    private List<GiftListResponse> gifts = new ArrayList<>();

    @Override
    protected Object createModel() {
        return new DatingApplyModel();
    }

    /**
     * The gift shown on banner page index, or null when there is none.
     */
    public GiftListResponse getGift(int index) {
        // Both bounds are checked, so an index past the end or below zero gives null instead of
        // throwing.
        return index >= 0 && index < gifts.size() ? gifts.get(index) : null;
    }

    /**
     * Keeps the loaded gifts and shows them one per page.
     */
    public class GiftListObserver extends ApiObserver<List<GiftListResponse>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<GiftListResponse> list) {
            gifts = list == null ? new ArrayList<>() : list;
            // Each page holds exactly one gift, so three gifts give three pages of one gift each.
            List<List<GiftListResponse>> pages = new ArrayList<>();
            for (GiftListResponse gift : gifts) {
                List<GiftListResponse> page = new ArrayList<>();
                page.add(gift);
                pages.add(page);
            }
            getView().showGiftList(pages);
        }

        @Override
        public void onError(ApiException e) {
            getView().showError(e.getErrorMessage());
        }
    }

    /**
     * Reports the gift sent with the application.
     */
    public class SendGiftObserver extends ApiObserver<Boolean> {
        @Override
        public void onSubscribe(Disposable d) {
            getView().showSendLoading();
        }

        @Override
        public void onNext(Boolean sent) {
            getView().onSendGiftSuccess();
        }

        @Override
        public void onError(ApiException e) {
            getView().showSendError(e.getErrorMessage());
        }
    }
}
