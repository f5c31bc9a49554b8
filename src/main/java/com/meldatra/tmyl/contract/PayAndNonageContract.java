/*
 * Contract for payment options, imprint and teenage-mode state. The Presenter declares Observable
 * requests for the pay list, for enabling imprint and for reading teenage-mode state. View2 has a
 * callback for each payload and a separate error callback for each request or action.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;

public interface PayAndNonageContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showImprintState(EnableImprintVo enableImprintVo);
        void showNonageState(NonageModeStateResponse nonageMode);
        /**
         * Start and success callbacks for a switch action; showSwitchError is its error
         * counterpart.
         */
        void showSwitchStart();
        void showSwitchSuccess();
        void showPayListStart();
        void showPayListEmpty();
        void showPayListEnd();
        void hidePayList();
        /**
         * Receives the request alongside its response, so the view can tell which query the list
         * answers without keeping the request itself.
         */
        void showPayList(AppPayListRequest data, AppPayListResponse appPayList);
        void showImprintError(String msg);
        void showNonageError(String msg);
        void showPayError(String msg);
        void showPayListError(String msg);
        void showSwitchError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<AppPayListResponse>> getAppPayList(AppPayListRequest request);

        Observable<BaseResponse<EnableImprintVo>> enableImprint(EnableImprintRequest request);

        Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState();
    }
}
