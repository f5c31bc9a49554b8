/*
 * Drives a topic's moment screen through three independent requests to MomentTopicModel: the
 * topic's moments, a praise of one moment, and blocking a user. Each result is routed to its own
 * view callback. The praise callbacks carry the TextView that was tapped, and the block callback
 * carries the list position, so the view knows which widget or row is affected. Unlike the other
 * two, block reports nothing when it starts.
 */
package com.meldatra.tmyl.presenter;

import android.widget.TextView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentTopicContract;
import com.meldatra.tmyl.data.MomentTopicModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of one topic's moments: the moments, praising one, and blocking its author.
 */
public class MomentTopicPresenter extends MomentTopicContract.Presenter<MomentTopicModel> {

    @Override
    protected BaseModel createModel() {
        return new MomentTopicModel();
    }

    @Override
    public void loadMoments(String topicId, boolean refresh) {
        // Only the topic id is sent; refresh is not part of the request and is just handed back to
        // onLoadSuccess with the result.
        model.getTopicMoments(topicId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MomentHomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(MomentHomeResponse moments) {
                        getView().onLoadSuccess(moments, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void praiseMoment(TextView view, String momentId) {
        // The same TextView is passed to onPraiseStart, onPraiseSuccess and onPraiseError, so the
        // view can update the tapped widget at each stage.
        model.praiseCmt(momentId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onPraiseStart(view);
                    }

                    @Override
                    public void onNext(PraiseBean praise) {
                        getView().onPraiseSuccess(view, praise);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onPraiseError(view, e.getErrorMessage());
                    }
                });
    }

    @Override
    public void block(String uid, int position) {
        model.block(uid)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean blocked) {
                        // The returned Boolean is not checked; any successful answer counts as
                        // blocked, and the stored position goes back to the view.
                        getView().onBlockSuccess(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onBlockError(e.getErrorMessage());
                    }
                });
    }
}
