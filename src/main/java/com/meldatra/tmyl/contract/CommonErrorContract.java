/*
 * Contract for reporting an error. The Presenter sends a ReportRequest and gets back an Observable
 * of a Boolean BaseResponse; View2 toggles an empty state and takes the error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.ReportRequest;
import io.reactivex.Observable;

public interface CommonErrorContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showEmptyState();
        void hideEmptyState();
        void reportError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<Boolean>> report(ReportRequest reportRequest);
    }
}
