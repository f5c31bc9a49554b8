/*
 * Drives a talent's price and income settings through TalentModel: it loads income info and chat
 * price for display, and it toggles the voice and video call switches. Every request is composed
 * with MainScheduler.applyBindToLifecycle on the view cast to LifecycleProvider and handled by an
 * anonymous ApiObserver. The two load methods push their responses to the view and report failures
 * through its error methods. The two switch methods update no view. On success they write the
 * requested flag into UserManager's user and save it, and on failure they only log.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.contract.ChatPriceIncomeContract;
import com.meldatra.tmyl.data.TalentModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.comm.UserManager;
import io.reactivex.disposables.Disposable;

public class TalentSettingsPresenter extends BasePresenter<ChatPriceIncomeContract.View2, TalentModel> implements ChatPriceIncomeContract.Model {

    @Override
    protected BaseModel createModel() {
        return new TalentModel();
    }

    @Override
    public void loadTalentIncomeInfo() {
        model.talentIncomeInfo()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TalentIncomeInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The view is told to show its empty price state as soon as the income
                        // request is subscribed, before a response or error arrives.
                        getView().showPriceEmpty();
                    }

                    @Override
                    public void onNext(TalentIncomeInfoResponse infoResponse) {
                        showTalentIncome(infoResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showIncomeError(ex.getErrorMessage());
                    }


                    void showTalentIncome(TalentIncomeInfoResponse infoResponse) {
                        getView().showTalentIncomeInfo(infoResponse);
                    }
                });
    }

    @Override
    public void setVoiceSwitch2(boolean voiceSwitch) {
        model.switchVoiceCall()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        applyVoiceSwitch(result);
                    }

                    // Failures are only logged: the stored flag stays unchanged and the view is
                    // not notified.
                    @Override
                    public void onError(ApiException ex) {
                        Logger.e(ex.getErrorMessage());
                    }

                    // The server's result is ignored. The voiceSwitch argument captured from
                    // setVoiceSwitch2 is what gets stored, and saveUser follows so the saved user
                    // carries it. For example, setVoiceSwitch2(false) stores false whenever onNext
                    // fires, whatever Boolean came back.
                    void applyVoiceSwitch(Boolean result) {
                        UserManager.getInstance().getUser().setVoiceSwitch(voiceSwitch);
                        UserManager.getInstance().saveUser();
                    }
                });
    }

    @Override
    public void setVideoSwitch2(boolean videoSwitch) {
        // Like switchVoiceCall, this request carries no value; videoSwitch is applied locally only
        // after success.
        model.switchVideoCall()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        applyVideoSwitch(result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        Logger.e(ex.getErrorMessage());
                    }

                    // As with the voice switch, the captured videoSwitch argument, not result, is
                    // stored and then saved.
                    void applyVideoSwitch(Boolean result) {
                        UserManager.getInstance().getUser().setVideoSwitch(videoSwitch);
                        UserManager.getInstance().saveUser();
                    }
                });
    }

    @Override
    public void loadChatPrice() {
        model.getChatPrice()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ChatPriceResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // hidePriceLoading is called at subscription time, before the price
                        // arrives.
                        getView().hidePriceLoading();
                    }

                    @Override
                    public void onNext(ChatPriceResponse chatPriceResponse) {
                        showChatPrice(chatPriceResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Unlike the switch methods, which only log, this path both logs the error
                        // and shows it to the view.
                        Logger.e(ex.getErrorMessage());
                        getView().showPriceError(ex.getErrorMessage());
                    }

                    void showChatPrice(ChatPriceResponse priceResponse) {
                        getView().showChatPriceInfo(priceResponse);
                    }

                });
    }
}
