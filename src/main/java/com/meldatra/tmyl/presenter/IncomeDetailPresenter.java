/*
 * Pages through income records for a chosen group and record type, reporting start, failure and
 * loaded pages to the view. A single request object held in a field carries the page number across
 * calls, and a failed next-page load undoes its page increment.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.IncomeDetailContract;
import com.meldatra.tmyl.data.IncomeDetailModel;

import io.reactivex.disposables.Disposable;

public class IncomeDetailPresenter extends BasePresenter<IncomeDetailContract.IView, IncomeDetailModel>
        implements IncomeDetailContract.IncomeDetailPresenter {

    /**
     * Holds the current page number between loads. The type and group are overwritten on every
     * call, so switching filters with refresh set to false keeps counting from the old page.
     */
    private RecordDetailRequest recordDetailRequest = new RecordDetailRequest();

    @Override
    protected BaseModel createModel() {
        return new IncomeDetailModel();
    }

    @Override
    public void loadIncomeDetails(IncomeGroup group, RecordDetailType type, boolean refresh) {
        recordDetailRequest.setType(type);
        recordDetailRequest.setIncomeGroup(group);
        // A refresh restarts at page 0, and any other call asks for the next page. For example,
        // after pages 0 and 1 have loaded, a load-more call requests page 2.
        recordDetailRequest.setPageNumber(refresh ? 0 : recordDetailRequest.getPageNumber() + 1);
        model.incomeDetail(recordDetailRequest)
                .compose(MainScheduler.defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<RecordDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(RecordDetailResponse o) {
                        onDetailsLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        // For example, if a request for page 2 fails, the number goes back to 1,
                        // and the retry requests 2 again. A failed refresh keeps 0.
                        if (!refresh) {
                            recordDetailRequest.setPageNumber(recordDetailRequest.getPageNumber() - 1);
                        }
                        getView().onLoadFailed(e.getErrorMessage());
                    }

                    public void onDetailsLoaded(RecordDetailResponse response) {
                        getView().onIncomeDetailsLoaded(response, refresh);
                    }
                });
    }
}
