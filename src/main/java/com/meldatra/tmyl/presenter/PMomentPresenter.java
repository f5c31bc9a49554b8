/*
 * Pages through one user's moments and supplies the result observers used when the screen deletes
 * a moment or blocks the user. loadMoments keeps the page number in a single request and rolls it
 * back when a next-page load fails, so a retry asks for the same page again. The two inner
 * observer classes are non-static, so each is created from a presenter instance and reports to
 * that presenter's current view.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.PMomentContract;
import com.meldatra.tmyl.model.PMomentModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of one user's moments on their profile. Deleting and blocking are called by the
 * screen through the model, with the observers below.
 */
public class PMomentPresenter extends BasePresenter<PMomentContract.IView, PMomentModel> {
    private final OthersMomentRequest momentRequest = new OthersMomentRequest();

    @Override
    protected Object createModel() {
        return new PMomentModel();
    }

    public void loadMoments(boolean refresh, String uid) {
        // Example: after pages 0 and 1 have loaded, the next load asks for page 2; a refresh
        // resets to page 0 whatever the count was.
        momentRequest.setPageNumber(refresh ? 0 : momentRequest.getPageNumber() + 1);
        momentRequest.setUid(uid);
        model.api.getOthersMoments(momentRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<MomentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(List<MomentBean> moments) {
                        getView().onMomentsLoaded(moments, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Undoes the increment made before this load: if page 2 failed, the number
                        // returns to 1, so the next load asks for 2 again. A failed refresh leaves
                        // the number at 0.
                        if (!refresh) {
                            momentRequest.setPageNumber(momentRequest.getPageNumber() - 1);
                        }
                        getView().onLoadFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Reports the deletion of the moment at position; its delete button is blocked meanwhile.
     */
    public class DeleteObserver extends ApiObserver<Boolean> {
        private final View view;
        private final int position;

        public DeleteObserver(View view, int position) {
            this.view = view;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The button stays unclickable until onNext or onError sets it back, so a second
            // delete of the same moment cannot be started from it while one is pending.
            view.setClickable(false);
        }

        @Override
        public void onNext(Boolean deleted) {
            view.setClickable(true);
            getView().onMomentDeleted(position);
        }

        @Override
        public void onError(ApiException e) {
            view.setClickable(true);
            getView().onDeleteFailed(e.getErrorMessage());
        }
    }

    public class BlockObserver extends ApiObserver<Boolean> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Boolean blocked) {
            getView().onBlockSuccess();
        }

        @Override
        public void onError(ApiException e) {
            getView().onBlockFailed(e.getErrorMessage());
        }
    }
}
