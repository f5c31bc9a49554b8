/*
 * Contract for withdrawal. The Presenter declares Observable calls for a WxConfigResponse and for
 * bindWx with a LoginWxRequest, which yields a UserInfoBean. The Model declares void loadWxAppId
 * and bindWx2, which takes a code string. View2 takes the withdraw index, records, and start,
 * success, empty and error states.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;

public interface WithdrawContract {
    interface Model extends BaseModel {
        void loadWxAppId();

        void bindWx2(String code);
    }

    interface View2 extends BaseView {
        void showWithdrawStart();

        void showWithdrawSuccess();

        void showWithdrawEmpty();

        void showWithdrawError(String msg);

        void showBankError(String msg);

        void showAmountError(String msg);

        void showWxConfigError(String msg);

        void showWithdrawIndex(WithdrawIndexResponse index);

        /**
         * Records come with a boolean beside them, and the index has its own callback, so the two
         * can arrive separately.
         */
        void showWithdrawRecords(WithdrawRecordResponse records, boolean refresh);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<WxConfigResponse>> getWxConfig();

        Observable<BaseResponse<UserInfoBean>> bindWx(LoginWxRequest request);
    }

}
