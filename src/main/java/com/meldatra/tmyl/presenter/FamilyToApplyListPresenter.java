/*
 * Loads a family's pending join requests and sends the decision on one request, each through the
 * family model with the stream bound to the view's lifecycle. Each request tells the view when it
 * starts, when it succeeds and when it fails, passing the server's error message on failure. The
 * refresh flag and the handled row's position are not used here. They are only carried through to
 * the view, so it can replace or append the list and update the right row.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.contract.FamilyToApplyContract;
import com.meldatra.tmyl.data.FamilyModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of a family's pending join requests: the list, and passing or refusing one.
 */
public class FamilyToApplyListPresenter extends BasePresenter<FamilyToApplyContract.View, FamilyModel> {
    /**
     * A new family model is built for each presenter, and both requests below go through it.
     */
    @Override
    protected BaseModel createModel() {
        return new FamilyModel();
    }

    /**
     * The whole list for familyId is requested at once with no paging object, and refresh is
     * handed back unchanged in onApplyListLoaded.
     */
    public void loadApplyList(boolean refresh, String familyId) {
        model.getFamilyApplyList(familyId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<FamilyApplyListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onApplyListLoading();
                    }

                    @Override
                    public void onNext(FamilyApplyListResponse data) {
                        // refresh is captured from the call, so a response always reaches the view
                        // with the flag of the call that asked for it.
                        getView().onApplyListLoaded(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onApplyListError(e.getErrorMessage());
                    }
                });
    }

    /**
     * position is not sent to the server. The request alone says which application is handled and
     * how.
     */
    public void handleApply(int position, FamilyApplyHandleRequest request) {
        model.handleFamilyApply(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onHandleApplyStart();
                    }

                    @Override
                    public void onNext(Object data) {
                        // The request is passed back with the position, so the view knows both
                        // which row was handled and what was decided for it.
                        getView().onHandleApplySuccess(position, request, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onHandleApplyError(e.getErrorMessage());
                    }
                });
    }
}
