/*
 * Contract for the single live condition. The Presenter's no-argument request yields an Observable
 * of a SingleLiveConditionVO BaseResponse, and View2 shows that value, an empty state or an error
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface LiveConditionContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showLiveCondition(SingleLiveConditionVO resp);
        void showLiveConditionEmpty();
        void showLiveConditionError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<SingleLiveConditionVO>> singleLiveCondition();
    }
}
