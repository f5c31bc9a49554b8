/*
 * Contract for binding and unbinding. The Presenter declares cancelAccount with a
 * CancelAccountRequest and a no-argument getUnbindWx, each an Observable of a Boolean
 * BaseResponse. View2 has start, success, empty and error callbacks for bind and unbind.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import io.reactivex.Observable;

public interface ThirdPartyBindContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showBindStart();

        void showBindSuccess();

        void showUnbindSuccess();

        void showBindEmpty();

        void showBindError(String msg);

        void showUnbindError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<Boolean>> cancelAccount(CancelAccountRequest request);

        Observable<BaseResponse<Boolean>> getUnbindWx();
    }
}
