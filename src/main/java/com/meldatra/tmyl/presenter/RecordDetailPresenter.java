/*
 * Pages through wallet records of one RecordDetailType via IncomeDetailModel. A single
 * RecordDetailRequest holds the page number across calls: a refresh starts at page 0, each further
 * load advances by one, and a failed further load steps back so the same page is asked for next
 * time.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.data.IncomeDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the paged wallet records of one record type.
 */
public class RecordDetailPresenter extends BasePresenter<RecordDetailContract.RecordDetailView, IncomeDetailModel> {
    /**
     * Carries the current page between calls; type is overwritten on each load, so switching type
     * without refresh keeps counting from the old type's page.
     */
    private final RecordDetailRequest request = new RecordDetailRequest();

    @Override
    protected BaseModel createModel() {
        return new IncomeDetailModel();
    }

    public void loadRecords(RecordDetailType type, boolean refresh) {
        request.setType(type);
        // Example: a refresh sets page 0, two more loads make it 2, and the next refresh sets it
        // back to 0.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.incomeDetail(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RecordDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecordDetailResponse data) {
                        getView().showRecords(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only non-refresh loads roll back: a failure at page 3 returns the
                        // counter to 2 so the next load asks for 3 again, while a failed refresh
                        // stays at 0.
                        if (!refresh) {
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
