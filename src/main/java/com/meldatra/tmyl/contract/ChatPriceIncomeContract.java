/*
 * Contract for chat pricing and talent income. The Presenter declares Observable requests for
 * income info, the voice and video switches and the chat price. The Model declares void
 * counterparts, and View2 takes the matching response types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface ChatPriceIncomeContract {

    interface Model extends BaseModel {
        void loadTalentIncomeInfo();

        /**
         * The Model's switch setters take the new on or off state. The Presenter's switchVoiceCall
         * and switchVideoCall take no argument and report a Boolean result.
         */
        void setVoiceSwitch2(boolean voiceSwitch);

        void setVideoSwitch2(boolean videoSwitch);

        void loadChatPrice();
    }

    interface View2 extends BaseView {
        void showChatPrice(ChatPriceResponse resp);

        void showTalentIncome(TalentIncomeInfoResponse resp);

        void showPriceEmpty();

        void hidePriceLoading();

        void showPriceError(String msg);

        void showIncomeError(String msg);

        /**
         * Has the same parameter type as showTalentIncome; both are abstract, so any implementing
         * view has to define both.
         */
        void showTalentIncomeInfo(TalentIncomeInfoResponse talentIncomeInfoResponse);

        void showChatPriceInfo(ChatPriceResponse chatPriceResponse);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo();

        Observable<BaseResponse<Boolean>> switchVoiceCall();

        Observable<BaseResponse<Boolean>> switchVideoCall();

        Observable<BaseResponse<ChatPriceResponse>> getChatPrice();
    }
}
