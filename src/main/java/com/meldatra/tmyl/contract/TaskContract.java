package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TaskResponse;

/**
 * Contract for tasks, with errors for loading, rewards and claims reported separately.
 */
public interface TaskContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showTask(TaskResponse resp);

        void showTaskEmpty();

        void hideTaskLoading();

        void showTaskError(String msg);

        void showRewardError(String msg);

        void showClaimError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
