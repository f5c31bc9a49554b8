/*
 * Contract for real-person verification. The Presenter sends a RealPersonRequest and gets an
 * Observable of a RealPersonVerResponse BaseResponse, and View2 shows a start state, that response
 * or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import io.reactivex.Observable;

public interface RealPersonVerifyContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showRealPersonResult(RealPersonVerResponse response);

        void showVerifyStart();

        void showVerifyError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(RealPersonRequest request);
    }
}
