/*
 * Contract for a submit step. The Presenter's publishMoment sends a PublishMomentRequest and gets
 * an Observable of a Boolean BaseResponse, and View2 shows submit start, success or an error
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import io.reactivex.Observable;

public interface TaskStatusContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showSubmitStart();

        void showSubmitSuccess();
        void showSubmitError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<Boolean>> publishMoment(PublishMomentRequest request);
    }
}
