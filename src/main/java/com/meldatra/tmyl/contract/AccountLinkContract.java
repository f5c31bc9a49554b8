/*
 * Declares the account-link screen's calls and callbacks. The Presenter's switch call sends a
 * SwitchTalentIncomeRequest and returns an Observable of a Boolean BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import io.reactivex.Observable;

public interface AccountLinkContract {
    interface Model extends BaseModel {
        void toggleTalentIncome();
    }

    /**
     * Start, success and error callbacks for one switch action; the error callback carries a
     * message text.
     */
    interface View2 extends BaseView {
        void showAccountLinkStart();
        void showAccountLinkSuccess();
        void showAccountLinkError(String msg);
    }

    interface Presenter extends BaseModel{
        Observable<BaseResponse<Boolean>> switchTalentIncome(SwitchTalentIncomeRequest switchTalentIncomeRequest);
    }
}
