/*
 * Contract for host level tasks. The Presenter requests a HostTaskResponse for a HostTaskRequest
 * as an Observable of BaseResponse, and View2 shows that response, an empty state or an error
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import io.reactivex.Observable;

public interface HostTaskContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showHostTask(HostTaskResponse resp);
        void showTaskEmpty();
        void showTaskError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<HostTaskResponse>> getLevelTask(HostTaskRequest request);
    }
}
