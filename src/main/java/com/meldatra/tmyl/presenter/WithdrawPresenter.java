/*
 * Drives the withdrawal screen: loads the page of one income type, binds payout account details,
 * submits withdrawal applications and pages through withdrawal records. Binding reloads the page
 * of the same type on success, so the view refreshes with the new account. Record paging is kept
 * in one shared request whose page number moves forward on each load and rolls back when a
 * next-page load fails. Each kind of failure goes to its own view callback: bank errors for
 * binding, amount errors for applying, and a general withdraw error otherwise.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.data.WithdrawModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the withdrawal screen: its page of one income kind, binding the account paid to
 * (refused binds are bank errors), applying (refused amounts are amount errors) and the records.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContract.View2, WithdrawModel> {
    /**
     * Shared across loadRecords calls; its page number is the paging cursor, so it must not be
     * replaced between calls.
     */
    private final WithdrawRecordRequest recordRequest = new WithdrawRecordRequest();

    @Override
    protected BaseModel createModel() {
        return new WithdrawModel();
    }

    /**
     * A fresh request per call; only the income type is set.
     */
    public void loadIndex(IncomeWithdrawType type) {
        WithdrawIndexRequest request = new WithdrawIndexRequest();
        request.setType(type);
        model.getWithdrawIndex(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<WithdrawIndexResponse>() {
                    @Override
                    public void onNext(WithdrawIndexResponse index) {
                        getView().showWithdrawIndex(index);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showWithdrawError(e.getErrorMessage());
                    }
                });
    }

    /**
     * type is not sent with the bind; it only selects which page to reload afterwards.
     */
    public void bind(IncomeWithdrawType type, BindWithdrawInfoRequest request) {
        model.bindWithdrawInfo(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bound) {
                        // Reloads the index after a successful bind, whatever Boolean came back,
                        // so the screen shows the newly bound account.
                        loadIndex(type);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Bind failures go to the bank-error callback, not the general withdraw
                        // error.
                        getView().showBankError(e.getErrorMessage());
                    }
                });
    }

    public void apply(CommitWithdrawRequest request) {
        model.withdrawApply(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown at subscribe time, before the request completes.
                        getView().showWithdrawStart();
                    }

                    @Override
                    public void onNext(Boolean applied) {
                        getView().showWithdrawSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every application failure goes to the amount-error callback, whatever
                        // the server's reason.
                        getView().showAmountError(e.getErrorMessage());
                    }
                });
    }

    /** Pages of every state's records; a refresh starts again from the first. */
    public void loadRecords(boolean refresh) {
        // The state filter is reset to ALL on each call, so records of every state are listed.
        recordRequest.setState(WithdrawStateOld.ALL);
        // Kept so a failed next-page load can undo the page advance below.
        final int previousPage = recordRequest.getPageNumber();
        recordRequest.setRefresh(refresh);
        // Refresh asks for page 0; otherwise the next page, e.g. after page 2 this asks for page
        // 3.
        recordRequest.setPageNumber(refresh ? 0 : recordRequest.getPageNumber() + 1);
        model.withdrawRecord(recordRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<WithdrawRecordResponse>() {
                    @Override
                    public void onNext(WithdrawRecordResponse records) {
                        // An empty list counts as "no records" only on refresh; an empty later
                        // page still goes to showWithdrawRecords.
                        if (refresh && (records.getList() == null || records.getList().isEmpty())) {
                            getView().showWithdrawEmpty();
                        } else {
                            getView().showWithdrawRecords(records, refresh);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Undo the advance: with page 2 loaded and page 3 failing, the cursor
                        // returns to 2 so a retry asks for 3 again; on a failed refresh it stays
                        // at 0.
                        if (!refresh) {
                            recordRequest.setPageNumber(previousPage);
                        }
                        getView().showWithdrawError(e.getErrorMessage());
                    }
                });
    }
}
