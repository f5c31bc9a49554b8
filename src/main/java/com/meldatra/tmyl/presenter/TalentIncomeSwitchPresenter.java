/*
 * Sends a request to switch on talent income and copies the result into the locally stored user.
 * toggleTalentIncome always builds SwitchTalentIncomeRequest with true and binds the model's
 * observable to the view lifecycle through MainScheduler. The view shows its start state on
 * subscription. On success the returned Boolean is written into UserManager's current user, the
 * user is saved, and the view shows success. A failure shows the error message.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.AccountLinkContract;
import com.meldatra.tmyl.data.TalentIncomeModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.comm.UserManager;
import io.reactivex.disposables.Disposable;

public class TalentIncomeSwitchPresenter extends BasePresenter<AccountLinkContract.View2, TalentIncomeModel> implements AccountLinkContract.Model {

    @Override
    protected BaseModel createModel() {
        return new TalentIncomeModel();
    }

    @Override
    public void toggleTalentIncome(){
        // The constant true is the only value this method ever sends; nothing here turns talent
        // income off.
        model.switchTalentIncome(new SwitchTalentIncomeRequest(true))
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showAccountLinkStart();
                    }

                    @Override
                    public void onNext(Boolean istTrue) {
                        applyTalentIncomeSwitch(istTrue);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showAccountLinkError(ex.getErrorMessage());
                    }

                    // The Boolean the server returns, not the true sent in the request, is what
                    // gets stored. saveUser runs after the setter, so the saved user includes the
                    // new flag.
                    void applyTalentIncomeSwitch(Boolean newSwitch) {
                        UserManager.getInstance()
                                .getUser()
                                .setEnableTalentIncome(newSwitch);

                        UserManager.getInstance().saveUser();
                        // Success is shown only after the user has been updated and saved.
                        getView().showAccountLinkSuccess();
                    }
                });
    }
}
