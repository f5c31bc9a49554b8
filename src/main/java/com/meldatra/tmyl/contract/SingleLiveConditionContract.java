/*
 * Holds an empty model marker and a view that shows the single live condition, its empty case or
 * an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;

/**
 * Contract for the single live condition screen.
 */
public interface SingleLiveConditionContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showLiveConditionEmpty();

        void showLiveCondition(SingleLiveConditionVO singleLiveConditionVO);

        void showLiveConditionError(String msg);
    }
}
