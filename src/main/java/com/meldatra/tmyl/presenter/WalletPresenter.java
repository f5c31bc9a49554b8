/*
 * Loads the user's wallet through WalletModel and shows it on the WalletContract view. loadWallet
 * binds the model's observable to the view lifecycle with MainScheduler.applyBindToLifecycle. The
 * view receives showWalletEmpty on subscription, then either showWallet with the response or
 * showWalletError with the message.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.data.WalletModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletContract.View2, WalletModel> implements WalletContract.Model {

    /**
     * Supplies the WalletModel whose getWallet provides the observable used below.
     */
    @Override
    protected BaseModel createModel() {
        return new WalletModel();
    }

    @Override
    public void loadWallet() {
        // getView() is cast to LifecycleProvider for lifecycle binding. A view that is not an LifecycleProvider throws
        // ClassCastException here.
        this.model.getWallet()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<WalletResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The empty wallet state is shown as soon as the request is subscribed,
                        // before any balance data or error arrives.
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
                        // The response is forwarded to the view unchanged; no fields are read
                        // here.
                        getView().showWallet(walletResponse);
                    }
                });
    }
}
