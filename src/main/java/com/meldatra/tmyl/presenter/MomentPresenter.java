/*
 * Handles a moment feed and the actions on its moments: deleting, praising, blocking a user, and
 * loading pages of either one user's moments or a filtered feed. Each action is one network call
 * bound to the view's lifecycle through withLifecycle, with its start, result and error passed to
 * MomentContract.View. The per-user loader keeps its page position in a field shared between
 * calls. The filtered loader changes the page number on the request that the caller passes in. On
 * a failed next-page load, both loaders step the page number back by one.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;
import android.widget.TextView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.contract.MomentTimelineContract;
import com.meldatra.tmyl.data.MomentRepository;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MomentPresenter extends BasePresenter<MomentContract.View, MomentRepository> implements MomentTimelineContract.Model {

    /**
     * This holds the paging position for loadMoments(boolean, String). It survives across calls
     * and is given the uid again each time.
     */
    private OthersMomentRequest momentRequest = new OthersMomentRequest();

    @Override
    protected BaseModel createModel() {
        return new MomentRepository();
    }

    /**
     * The tapped view is made unclickable while the delete request runs and clickable again on
     * both success and failure, which blocks repeated taps on the same item. position is handed
     * back to the view on success.
     */
    public void deleteMoment2(final View view, String momentId, final int position) {
        this.model.deleteMoment(momentId)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onDeleted((Boolean)o);
                    }

                    public void onDeleted(Boolean result) {
                        view.setClickable(true);
                        MomentPresenter.this.getView().onRemoveMomentSuccess(position);
                    }

                    public void onError(ApiException e) {
                        view.setClickable(true);
                        MomentPresenter.this.getView().onRemoveMomentFailed(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        view.setClickable(false);
                    }
                });
    }

    public void loadMoments(boolean refresh, String uid) {
        // refresh resets to page 0. Otherwise the page number goes up before the call and is put
        // back if the load fails, so the failed page is asked for again.
        final int previousPage = this.momentRequest.getPageNumber();
        this.momentRequest.setPageNumber(refresh?0:this.momentRequest.getPageNumber() + 1);
        // The uid is replaced on each call, while the page number carries over unless refresh is
        // true.
        this.momentRequest.setUid(uid);
        this.model.getOthersMoments(this.momentRequest)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onMomentsLoaded((List<MomentBean>)o);
                    }

                    public void onMomentsLoaded(List<MomentBean> moments) {
                        MomentPresenter.this.getView().onLoadMomentsSuccess(moments, refresh);
                    }

                    public void onError(ApiException e) {
                        if (!refresh) {
                            MomentPresenter.this.momentRequest.setPageNumber(previousPage);
                        }
                        MomentPresenter.this.getView().onLoadMomentsFailed(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        MomentPresenter.this.getView().onLoadMomentsStart();
                    }
                });
    }

    public void blockUser(String userId) {
        this.model.block(userId)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onBlocked((Boolean)o);
                    }

                    public void onBlocked(Boolean result) {
                        // A successful block only tells the view to show the feed refreshing. No
                        // reload is started from this presenter.
                        MomentPresenter.this.getView().showFeedRefreshing();
                    }

                    public void onError(ApiException e) {
                        MomentPresenter.this.getView().showFeedError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * The moment feed with the filter that the request carries; refresh starts again at page 0.
     */
    public void loadMoments(MomentRequest request, boolean refresh) {
        request.setRefresh(refresh);
        this.model.momentFilter(request)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver<List<MomentBean>>() {
                    @Override
                    public void onNext(List<MomentBean> moments) {
                        getView().onLoadMomentsSuccess(moments, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!refresh) {
                            // Example: a failed load with page 4 leaves the request at page 3. The
                            // request object stays with the caller, so the change is visible to
                            // its next call.
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().onLoadMomentsFailed(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadMomentsStart();
                    }
                });
    }

    /**
     * Praises a moment; the server answers with the new praise state shown on likeView.
     */
    public void toggleLike(TextView likeView, String momentId) {
        this.model.praiseCmt(momentId)
                .compose(MainScheduler.withLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver<PraiseBean>() {
                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        // likeView is handed back on start, success and failure so that one
                        // control can be updated.
                        getView().onPraiseSuccess(likeView, praiseBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onPraiseFailed(likeView, e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onPraiseStart(likeView);
                    }
                });
    }
}
