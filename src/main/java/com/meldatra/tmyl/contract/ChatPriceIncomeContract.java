package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;

/**
 * Contract for chat price and talent income, which load and fail independently.
 */
public interface ChatPriceIncomeContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showChatPrice(ChatPriceResponse resp);

        void showTalentIncome(TalentIncomeInfoResponse resp);

        void showPriceEmpty();

        void hidePriceLoading();

        void showPriceError(String msg);

        void showIncomeError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
