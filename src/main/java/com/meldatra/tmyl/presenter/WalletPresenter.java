package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.data.WalletModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.ApiException;
import com.comm.lib.net.rx.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.p.a.a_2;
import io.a.b.b_2;

/**
 * Presenter that loads wallet data and passes the response to the view unchanged.
 */
public class WalletPresenter extends BasePresenter<WalletContract.View2, WalletModel> implements WalletContract.Model {

    @Override
    protected BaseModel createModel() {
        return new WalletModel();
    }

    @Override
    public void loadWallet() {
        // getView() is cast to a_2 for lifecycle binding. A view that is not an a_2 throws
        // ClassCastException here.
        this.model.getWallet()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<WalletResponse>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
                        getView().showWalletEmpty();
                    }

                    @Override
                    public void onNext(WalletResponse walletResponse) {
                        showWallet(walletResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showWalletError(ex.getErrorMessage());
                    }


                    void showWallet(WalletResponse walletResponse) {
                        getView().showWallet(walletResponse);
                    }
                });
    }
}
