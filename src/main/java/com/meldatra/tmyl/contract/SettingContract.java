/*
 * Holds an empty model marker and the setting screen's view. The view's calls fall into groups
 * that each report separately: a switch with start, success and error; the imprint state or its
 * error; the nonage mode state or its error; and the pay list with start, empty, list, end, hide
 * and error calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;

/**
 * Contract for the setting screen.
 */
public interface SettingContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showSwitchStart();

        void showSwitchSuccess();

        void showImprintError(String msg);

        void showPayListStart();

        void showSwitchError(String msg);

        void showPayListEmpty();

        /**
         * Gets the request that was sent together with the response it produced.
         */
        void showPayList(AppPayListRequest appPayListRequest, AppPayListResponse appPayListResponse);

        void showPayListEnd();

        void showImprintState(EnableImprintVo enableImprintVo);

        void hidePayList();

        void showNonageState(NonageModeStateResponse nonageModeStateResponse);

        void showPayListError(String msg);

        void showPayError(String msg);

        void showNonageStateError(String msg);
    }
}
