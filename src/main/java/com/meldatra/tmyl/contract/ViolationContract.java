/*
 * Contract for a violation list. The Model's loader takes a DedicationRequest and a boolean, and
 * the Presenter fetches a ViolationResponse for the same request type as an Observable. View2
 * shows the response with a boolean, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface ViolationContract {

    interface Model extends BaseModel {
        void loadViolationList(DedicationRequest request, boolean refreshState);
    }

    interface View2 extends BaseView {
        void showViolations(ViolationResponse response, boolean inited);
        void showViolationEmpty();
        void showViolationError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<ViolationResponse>> getViolationList(DedicationRequest request);
    }
}
