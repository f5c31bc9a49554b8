/*
 * Fetches one team member's details by uid through DiscipleDetailsModel and shows them on the
 * view. The view gets a loading signal when the request subscribes, then either the details or an
 * error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.contract.DiscipleDetailsContract;
import com.meldatra.tmyl.data.DiscipleDetailsModel;

import io.reactivex.disposables.Disposable;

public class DiscipleDetailsPresenter extends BasePresenter<DiscipleDetailsContract.DiscipleDetailsView,
        DiscipleDetailsModel> implements DiscipleDetailsContract.DiscipleDetailsPresenter {
    @Override
    protected BaseModel createModel() {
        return new DiscipleDetailsModel();
    }

    /**
     * Each call runs a separate request with no caching or deduplication, so calling it again for
     * the same uid fetches and shows the details again.
     */
    @Override
    public void loadTeamMemberDetails(String uid) {
        model.getTeamMemBerDetails(uid)
                .compose(MainScheduler.<TeamMemberDetails>defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TeamMemberDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(TeamMemberDetails o) {
                        onDetailsLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    public void onDetailsLoaded(TeamMemberDetails details) {
                        getView().showDetails(details);
                    }
                });
    }
}
