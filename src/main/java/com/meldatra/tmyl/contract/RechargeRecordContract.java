/*
 * Contract for recharge records. The Presenter fetches a RechargeRecordResponse for a PagerRequest
 * as an Observable of BaseResponse, and View2 shows each result with a boolean, or an empty state
 * or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface RechargeRecordContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showRechargeRecords(RechargeRecordResponse resp, boolean append);

        void showRechargeEmpty();

        void showRechargeError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(PagerRequest pagerRequest);
    }
}
