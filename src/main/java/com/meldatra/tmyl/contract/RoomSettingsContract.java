/*
 * Contract for room settings. The Presenter shares anchorVerifyStep3's signature with
 * PersonalSettingContract. View2 takes loading, success, failure, empty-state and preview toggles,
 * plus a start-end range, a start position and a start error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import io.reactivex.Observable;

public interface RoomSettingsContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showLoading();
        void hideLoading();
        void showSuccess();
        void showFailure();
        void showEmptyState();
        void hideEmptyState();
        void showPreview();
        void hidePreview();
        /**
         * Both bounds come in one call, so the view gets start and end together rather than one at
         * a time.
         */
        void setRange(int start, int end);
        void showStartError(String msg);

        void setPosition(int start);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest step3Request);
    }
}
