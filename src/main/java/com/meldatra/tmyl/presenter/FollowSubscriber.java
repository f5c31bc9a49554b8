package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;

import io.reactivex.disposables.Disposable;

/**
 * Reports the follow of one ranking row to the ranking view: start, success (with the row's
 * position) or error, all for the row's follow button.
 */
public class FollowSubscriber extends ApiObserver<Boolean> {
    private final AnchorRankingPresenter presenter;
    private final View view;
    private final int position;

    /**
     * view is the row's follow button and position is its row. Both are passed back to the ranking
     * view unchanged.
     */
    public FollowSubscriber(AnchorRankingPresenter presenter, View view, int position) {
        this.presenter = presenter;
        this.view = view;
        this.position = position;
    }

    /**
     * Each callback checks for the ranking view first. If it is null, the event is dropped.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (presenter.getView() != null) {
            presenter.getView().followStart(view);
        }
    }

    @Override
    public void onNext(Boolean followed) {
        // The reply's value is not read, so any reply reports success for this row.
        if (presenter.getView() != null) {
            presenter.getView().onFollowSuccess(view, position);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (presenter.getView() != null) {
            presenter.getView().onFollowError(view, e.getErrorMessage());
        }
    }
}
