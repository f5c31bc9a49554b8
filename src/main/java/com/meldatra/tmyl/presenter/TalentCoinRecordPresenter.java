/*
 * Pages through talent coin records and hands each page, with its refresh flag, to the view. The
 * page counter lives on the request object the caller passes in.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.data.TalentCoinModel;

import io.reactivex.disposables.Disposable;

public class TalentCoinRecordPresenter extends BasePresenter<TalentCoinRecordContract.TalentCoinRecordView, TalentCoinModel>
        implements TalentCoinRecordContract.TalentCoinRecordPresenter {
    @Override
    protected BaseModel createModel() {
        return new TalentCoinModel();
    }

    @Override
    public void loadRecords(TalentCoinRecordRequest talentCoinRecordRequest, boolean refresh) {
        // Refresh resets the caller's request to page 0, and any other call moves it forward by
        // one. The caller must reuse the same request instance for paging to advance: for example,
        // refresh gives 0, and two load-more calls then give 1 and 2.
        talentCoinRecordRequest.setPageNumber(refresh ? 0 : talentCoinRecordRequest.getPageNumber() + 1);
        model.talentCoinRecord(talentCoinRecordRequest)
                .compose(MainScheduler.<TalentCoinRecordResponse>defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TalentCoinRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(TalentCoinRecordResponse o) {
                        onRecordsLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    public void onRecordsLoaded(TalentCoinRecordResponse response) {
                        getView().showRecords(response, refresh);
                    }
                });
    }
}
