/*
 * Contract for the task center. The Presenter declares Observable requests for the task list and a
 * WxConfigResponse, and the Model declares void loaders for the same two. View2 takes tasks,
 * loading, withdraw success and several error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.response.WxConfigResponse;

public interface TaskContract {
    interface Model extends BaseModel {
        void loadTaskCenter();

        void loadWxAppId();
    }

    interface View2 extends BaseView {
        void showTask(TaskResponse resp);

        void showTaskEmpty();

        void hideTaskLoading();

        void showTaskError(String msg);

        void showRewardError(String msg);

        void showClaimError(String msg);

        /**
         * Takes the same TaskResponse type as showTask; both are abstract, so an implementer
         * defines both.
         */
        void showTasks(TaskResponse taskResponse);

        void showWithdrawSuccess();

        void showBankError(String msg);

        void showWxConfigError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<TaskResponse>> getTaskCenterList();

        Observable<BaseResponse<WxConfigResponse>> getWxConfig();
    }
}
