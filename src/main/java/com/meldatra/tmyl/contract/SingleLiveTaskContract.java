/*
 * Contract for the single live task. The Presenter's no-argument request yields an Observable of a
 * SingleLiveTaskVO BaseResponse, and View2 shows it, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface SingleLiveTaskContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showLiveTask(SingleLiveTaskVO resp);
        void showLiveTaskEmpty();
        void showLiveTaskError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<SingleLiveTaskVO>> singleLiveTask();
    }

}
