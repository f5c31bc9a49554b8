package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.rx.RxUtils;
import com.p.a.a_2;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentTimelineContract;
import com.meldatra.tmyl.data.MomentModel2;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MomentPresenter extends BasePresenter<MomentTimelineContract.View2, MomentModel2> implements MomentTimelineContract.Model {

    /**
     * One request object is reused across calls, so its page number is kept from one load to the
     * next.
     */
    private OthersMomentRequest momentRequest = new OthersMomentRequest();

    @Override
    protected BaseModel createModel() {
        return new MomentModel2();
    }

    /**
     * The view is made unclickable while deleting, to block repeat taps. It is re-enabled on both
     * success and error.
     */
    public void deleteMoment2(final View view, String momentId, final int position) {
        this.model.deleteMoment(momentId)
                .compose(RxUtils.withLifecycle((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onDeleted((Boolean)o);
                    }

                    public void onDeleted(Boolean result) {
                        view.setClickable(true);
                        // position identifies the deleted item for the view.
                        MomentPresenter.this.getView().setMomentPage(position);
                    }

                    public void onError(ApiException e) {
                        view.setClickable(true);
                        MomentPresenter.this.getView().showDeleteMomentError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        view.setClickable(false);
                    }
                });
    }

    public void loadMoments(boolean refresh, String uid) {
        // refresh resets to page 0. Otherwise the page number goes up before the call, even if the
        // previous page failed, so a failed load skips a page.
        this.momentRequest.setPageNumber(refresh?0:this.momentRequest.getPageNumber() + 1);
        this.momentRequest.setUid(uid);
        this.model.getOthersMoments(this.momentRequest)
                .compose(RxUtils.withLifecycle((a_2) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onMomentsLoaded((List<MomentBean>)o);
                    }

                    public void onMomentsLoaded(List<MomentBean> moments) {
                        MomentPresenter.this.getView().showMoments(moments, refresh);
                    }

                    public void onError(ApiException e) {
                        MomentPresenter.this.getView().showMomentsError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        // The empty state is shown when loading starts.
                        MomentPresenter.this.getView().showMomentsEmpty();
                    }
                });
    }

    public void blockUser(String userId) {
        this.model.block(userId)
                .compose(RxUtils.withLifecycle((a_2) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onBlocked((Boolean)o);
                    }

                    public void onBlocked(Boolean result) {
                        // After a block, the feed is set to refreshing and the view reloads it.
                        MomentPresenter.this.getView().showFeedRefreshing();
                    }

                    public void onError(ApiException e) {
                        MomentPresenter.this.getView().showFeedError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
