package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.contract.ChatPriceIncomeContract;
import com.meldatra.tmyl.data.TalentModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.ApiException;
import com.comm.lib.net.rx.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.m.a.e_2;
import com.p.a.a_2;
import com.meldatra.tmyl.comm.UserManager;
import io.a.b.b_2;

/**
 * Presenter for talent settings: income info, the voice and video call switches, and chat price.
 */
public class TalentSettingsPresenter extends BasePresenter<ChatPriceIncomeContract.View2, TalentModel> implements ChatPriceIncomeContract.Model {

    @Override
    protected BaseModel createModel() {
        return new TalentModel();
    }

    @Override
    public void loadTalentIncomeInfo() {
        model.talentIncomeInfo()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<TalentIncomeInfoResponse>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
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
        // The request carries no value. The caller's voiceSwitch is applied locally only after the
        // server replies.
        model.switchVoiceCall()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        applyVoiceSwitch(result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        e_2.e(ex.getErrorMessage());
                    }

                    void applyVoiceSwitch(Boolean result) {
                        // This stores the caller's voiceSwitch, not the server's result. A failed
                        // call leaves the saved user unchanged and only logs the message.
                        UserManager.getInstance().getUser().setVoiceSwitch(voiceSwitch);
                        UserManager.getInstance().saveUser();
                    }
                });
    }

    @Override
    public void setVideoSwitch2(boolean videoSwitch) {
        // This works like the voice switch. The request carries no value, and videoSwitch is
        // applied only once a reply arrives.
        model.switchVideoCall()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        applyVideoSwitch(result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        e_2.e(ex.getErrorMessage());
                    }

                    void applyVideoSwitch(Boolean result) {
                        // The requested videoSwitch is stored and saved on any reply. An error
                        // only logs and does not reach the view.
                        UserManager.getInstance().getUser().setVideoSwitch(videoSwitch);
                        UserManager.getInstance().saveUser();
                    }
                });
    }

    @Override
    public void loadChatPrice() {
        model.getChatPrice()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<ChatPriceResponse>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
                        getView().hidePriceLoading();
                    }

                    @Override
                    public void onNext(ChatPriceResponse chatPriceResponse) {
                        showChatPrice(chatPriceResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Price errors are both logged and shown to the view, unlike the two
                        // switch calls, which only log.
                        e_2.e(ex.getErrorMessage());
                        getView().showPriceError(ex.getErrorMessage());
                    }

                    void showChatPrice(ChatPriceResponse priceResponse) {
                        getView().showChatPriceInfo(priceResponse);
                    }

                });
    }
}
